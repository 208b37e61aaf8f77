#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# merges their classes into target/classes (so both compilers and the tests see them), copies the sources that are in the build
# (all of src/main/java less build/excluded.txt), runs aapt to write R and the resource table,
# and writes Robolectric's test_config.properties. Compiled classes are removed so that no stale
# inlined R id survives a regenerated R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m --relative-to=. "${1:-target}")
mkdir -p $T/aar
# 1. AARs and jars
merged=$T/aar-merged
if [ ! -f $T/aar-merged.done ] || [ pom.xml -nt $T/aar-merged.done ]; then
  rm -rf $merged $T/aar; mkdir -p $merged $T/aar
  for f in $T/aar-files/*; do
    n=$(basename "$f"); n=${n%.*}
    case "$f" in
      *.aar)
        mkdir -p $T/aar/$n; unzip -qo "$f" -d $T/aar/$n
        if [ -d $T/aar/$n/res ]; then
          { grep -rl '<id name=' $T/aar/$n/res --include='*.xml' || true; } | \
            xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
        fi
        if [ -f $T/aar/$n/classes.jar ]; then (cd $merged && unzip -qo "$OLDPWD/$T/aar/$n/classes.jar"); fi
        for l in $T/aar/$n/libs/*.jar; do if [ -f "$l" ]; then (cd $merged && unzip -qo "$OLDPWD/$l"); fi; done ;;
      *.jar) (cd $merged && unzip -qo "$OLDPWD/$f") ;;
    esac
  done
  rm -rf $merged/META-INF $merged/module-info.class; touch $T/aar-merged.done
fi
# 2. sources in the build
rm -rf $T/gen/src; mkdir -p $T/gen/src
(cd src/main/java && find . -type f -printf '%P\n' | { grep -vxF -f <(grep -v '^#' ../../../build/excluded.txt | sed '/^$/d') || true; } | \
  xargs -r cp --parents -t "$OLDPWD/$T/gen/src")
# 3. R and the resource table
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
resargs=(); pkgs=()
for d in $T/aar/*; do
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    resargs+=(-S $d/res)
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" "${assets[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
# 4. no stale classes; Robolectric's resource config
rm -rf $T/classes $T/test-classes
mkdir -p $T/classes && cp -r $merged/. $T/classes/
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.belrelor.plus
P
