// Stand-in for the event handler interface of the template-view renderer shaded into the vivo ad SDK (com.vivo.advv).
package com.vivo.advv.vaf.virtualview.event;

public interface IEventProcessor {
    /** Handles an event; true when it was consumed. */
    boolean process(EventData data);
}
