// Stand-in for the event dispatcher of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): handlers registered per event type get the events emitted for that type.
package com.vivo.advv.vaf.virtualview.event;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private final List<Integer> types = new ArrayList<>();
    private final List<IEventProcessor> processors = new ArrayList<>();

    public synchronized void register(int type, IEventProcessor processor) {
        if (processor != null) {
            types.add(type);
            processors.add(processor);
        }
    }

    /** Hands the event to the handlers of its type until one consumes it; true when consumed. */
    public boolean emitEvent(int type, EventData data) {
        List<IEventProcessor> targets = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i) == type) {
                    targets.add(processors.get(i));
                }
            }
        }
        for (IEventProcessor processor : targets) {
            if (processor.process(data)) {
                return true;
            }
        }
        return false;
    }
}
