package com.vivo.sdkplugin.flow;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its steps one after another: each step proceeds when it is done.
 */
public class StepContext {

    private final List<Step> steps = new ArrayList<Step>();
    private int next;

    public StepContext addStep(Step step) {
        steps.add(step);
        return this;
    }

    public void proceed() {
        if (next < steps.size()) {
            steps.get(next++).execute(this);
        }
    }
}
