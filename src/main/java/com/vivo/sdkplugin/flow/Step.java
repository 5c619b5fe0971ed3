package com.vivo.sdkplugin.flow;

/**
 * One step of a plug-in flow; it calls context.proceed() to hand on to the next step.
 */
public interface Step {

    void execute(StepContext context);
}
