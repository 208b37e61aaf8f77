package bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.ArrayList;
import security.AppStateManager;
import security.DetectionEvent;

/**
 * App-wide event bus: screens subscribe to an event class (BaseActivity listens for the security
 * scan's DetectionEvent), and whoever detects something posts it here.
 */
public final class RxBus {
    public static final RxBus instance = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
        // The security scan's findings (security.AppStateManager over the AhnLab V3 stand-in) come onto the bus.
        AppStateManager.addDetectionListener(this::post);
    }

    public void post(Object event) {
        this.bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        if (eventType != DetectionEvent.class) return this.bus.ofType(eventType);
        // Findings no screen has heard yet (the splash scans before any screen listens) come first.
        return Observable.fromIterable(new ArrayList<>(AppStateManager.events)).cast(eventType).concatWith(this.bus.ofType(eventType));
    }
}
