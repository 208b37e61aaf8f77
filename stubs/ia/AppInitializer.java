package ia;

/**
 * SDK glue created in HppApplication's constructor (obfuscated ia.AppInitializer). It has no
 * Context at that point and nothing depends on it, so it does nothing.
 */
public final class AppInitializer {
    public AppInitializer() {
    }
}
