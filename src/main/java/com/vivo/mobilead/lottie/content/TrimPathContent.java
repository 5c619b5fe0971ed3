/*
 * Trims paths by three animated floats built from its animatable values. It listens to the start,
 * end and offset animations and passes each change on to the listeners added through addListener;
 * the getters hand out the three animations so their values can be read.
 */
package com.vivo.mobilead.lottie.content;

import com.vivo.mobilead.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.vivo.mobilead.lottie.animation.keyframe.StrokeWidthAnimation;
import com.vivo.mobilead.lottie.model.animatable.AnimatableFloatValue;
import com.vivo.mobilead.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Trims the paths it applies to: only start..end (percent of the length), shifted by offset (degrees), is drawn.
 */
public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final ShapeTrimPath.Type type;
    private final StrokeWidthAnimation start;
    private final StrokeWidthAnimation end;
    private final StrokeWidthAnimation offset;
    /**
     * Filled by addListener; each one hears of a change in start, end or offset.
     */
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathContent(ShapeTrimPath.Type type, AnimatableFloatValue start, AnimatableFloatValue end,
                           AnimatableFloatValue offset) {
        this.type = type;
        this.start = start.createAnimation();
        this.end = end.createAnimation();
        this.offset = offset.createAnimation();
        // Without these three registrations, no change to the trim values would reach
        // onValueChanged or the listeners.
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * The trim keeps no neighbours, so both lists are ignored.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Whether the trim covers all following paths together or each one on its own.
     */
    ShapeTrimPath.Type getType() {
        return type;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return start;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offset;
    }
}
