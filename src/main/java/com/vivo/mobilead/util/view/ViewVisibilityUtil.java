/*
 * Inspects an ad view's on-screen state: whether an ad may still be exposed under a configured
 * cap, the visibility flags of the view and its ancestors, alpha percentages, screen bounds, and
 * which siblings overlap it. The overlap queries walk from the view up through each ViewGroup
 * ancestor, testing only children placed after the current node, and render each hit as JSON or
 * text through a bounds helper. The alpha helpers count an alpha of 0 as fully opaque, giving 100.
 * All methods are static and keep no state between calls.
 */
package com.vivo.mobilead.util.view;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdMaterial2;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdExposureConfig;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoderA;
import strings.StringDecoderB;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewVisibilityUtil {

    /**
     * 判断广告曝光次数是否仍在上限内
     */
    public static boolean isWithinExposureLimit(AdModel adModel, AdExposureConfig config) {
        // A limit of -1 means no cap, and a missing model or config also lets the ad through.
        if (adModel == null || config == null || config.exposureLimit == -1) {
            // 未配置曝光上限，视为未超出
            return true;
        }
        AdMaterial2 material = adModel.getMaterial();
        // An exempt material is never blocked, and a null material passes; with limit 3, a count
        // of 3 returns false while a count of 2 returns true.
        if (material != null
                && !material.isExposureLimitExempt()
                && material.getExposureCount() >= config.exposureLimit) {
            // 广告曝光次数已达上限
            return false;
        }
        return true;
    }

    /** 视图祖先链 + 透明度百分比 */
    public static String getViewAncestorChain(View view) {
        // Only the view's own flag is checked here; hidden ancestors are still listed.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";

        StringBuilder chain = new StringBuilder();
        // 从当前控件开始
        chain.append(getViewNameAlpha(view));

        // 向上追溯所有父控件
        View parent = view;
        // The walk stops at the first parent that is not a ViewGroup, such as the view root.
        while (parent.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) parent.getParent();
            // Each ancestor adds a separator, its simple class name, another separator and its
            // alpha as a truncated percent, with 0 counted as 100; alpha 0.755 gives 75.
            chain.append(StringDecoderA.decode(new byte[]{}, 56))
                    .append(parent.getClass().getSimpleName())
                    .append(StringDecoderA.decode(new byte[]{}, 165))
                    .append((int) ((parent.getAlpha() == 0 ? 1 : parent.getAlpha()) * 100));
        }

        return chain.toString();
    }

    /** 获取控件透明度（取百分比整数），异常返回-1 */
    public static int getAncestorAlphaPercent(View view) {
        // Any exception thrown while reading the hierarchy is reported as -1.
        try {
            if (view == null) {
                return -1;
            }

            // 当前节点 alpha（0.0 ~ 1.0）
            float alpha = view.getAlpha() == 0 ? 1 : view.getAlpha();
            View current = view;
            // 向上遍历父节点，遇到透明度更低的父节点即停止
            while (current.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) current.getParent();
                if (parent.getAlpha() < alpha) {
                    break;
                }
                current = parent;
            }

            // The result comes from the view's own alpha, truncated: 0.456 gives 45, and 0 gives
            // 100.
            return (int) (alpha * 100);
        } catch (Exception e) {
            return -1;
        }
    }


    /** 当前控件透明度（百分比整数），无效返回-1 */
    public static int getAlphaPercent(View view) {
        // -1 means the view is null or its own flag is not VISIBLE.
        if (view == null || view.getVisibility() != View.VISIBLE) return -1;
        float alpha = view.getAlpha();
        // alpha 为 0 时视为完全不透明
        alpha = alpha == 0 ? 1 : alpha;
        return (int) (alpha * 100);
    }

    /** 同级遮挡 JSON 数组 */
    public static JSONArray getOverlappingSiblingsJson(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;

        Rect selfRect = new Rect();
        // A view with no visible area on screen has nothing to be covered, so null is returned.
        if (!view.getGlobalVisibleRect(selfRect)) return null;

        // Coordinates become absolute values; siblings get the same treatment so both rectangles
        // share one coordinate space.
        normalizeRect(selfRect);
        JSONArray overlaps = new JSONArray();
        ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        while (parent != null) {
            if (parent.getVisibility() != View.VISIBLE) {
                // One hidden ancestor discards every overlap collected so far.
                return null; // 父 VISIBLE 才处理
            }

            // Only children after the current node are tested, since ViewGroup draws later
            // children on top under its default drawing order.
            int index = indexOfChild(view, parent);
            for (int i = index + 1; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                Rect siblingRect = new Rect();
                sibling.getGlobalVisibleRect(siblingRect);
                normalizeRect(siblingRect);
                // Rect.intersects needs a strictly positive overlap, so a sibling whose left edge
                // equals this view's right edge, both 100, is not counted.
                if (Rect.intersects(selfRect, siblingRect)) {
                    JSONObject json = getViewBoundsJson(sibling);
                    // A null result, from a hidden sibling or a failed put, is skipped.
                    if (json != null) {
                        overlaps.put(json);
                    }
                }
            }
            // 向上继续检查父节点
            view = parent;
            // Climbing one level makes the parent the node whose later siblings are tested next.
            parent = parent.getParent() instanceof ViewGroup ? (ViewGroup) parent.getParent() : null;
        }

        return overlaps;
    }


    /** 获取控件 JSON 形式，键为控件类名，值为屏幕边界信息 */
    private static JSONObject getViewBoundsJson(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;

        int[] location = new int[2];
        // Bounds use screen coordinates; left 10, top 20, width 100, height 50 give 10, 20, 110,
        // 70.
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        String errorInfo = new StringBuilder()
                .append(left)
                .append(StringDecoderA.decode(new byte[]{}, 205))
                .append(top)
                .append(StringDecoderB.decode(new byte[]{34}, 14))
                .append(left + view.getWidth())
                .append(StringDecoderA.decode(new byte[]{}, 152))
                .append(top + view.getHeight())
                .toString();

        // JSONObject.put declares a checked exception; on failure null is returned instead.
        try {
            JSONObject json = new JSONObject();
            json.put(view.getClass().getSimpleName(), errorInfo);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取控件的屏幕边界信息字符串
     */
    public static String getViewBoundsString(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];

        // The four numbers are left, top, right and bottom, in that order.
        return new StringBuilder()
                .append(left)
                .append(StringDecoderA.decode(new byte[]{}, 145))
                .append(top)
                .append(StringDecoderA.decode(new byte[]{}, 28))
                .append(left + view.getWidth())
                .append(StringDecoderB.decode(new byte[]{-52}, 224))
                .append(top + view.getHeight())
                .toString();
    }

    /**
     * 获取同级遮挡控件的边界信息字符串
     *
     */
    public static String getOverlappingSiblingsString(View view) {
        List<String> overlaps = getOverlappingSiblingList(view);
        // A null list, from a null, hidden or off-screen view or a hidden ancestor, becomes an
        // empty string.
        if (overlaps == null) return "";

        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (String bounds : overlaps) {
            // Empty entries come from hidden siblings; counting kept entries puts separators only
            // between them, so a, empty, b yields a, separator, b.
            if (!TextUtils.isEmpty(bounds)) {
                if (count > 0) {
                    builder.append(StringDecoderA.decode(new byte[]{}, 172));
                }
                builder.append(bounds);
                count++;
            }
        }
        return builder.toString();
    }

    private static String getViewBoundsDescription(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Same bounds as getViewBoundsString, prefixed by the simple class name.
        return new StringBuilder()
                .append(view.getClass().getSimpleName())
                .append(StringDecoderA.decode(new byte[]{}, 205))
                .append(left)
                .append(StringDecoderB.decode(new byte[]{-118}, 166))
                .append(top)
                .append(StringDecoderA.decode(new byte[]{}, 116))
                .append(left + view.getWidth())
                .append(StringDecoderB.decode(new byte[]{-80}, 156))
                .append(top + view.getHeight())
                .toString();
    }

    /**
     * 获取View的同级以上的遮挡控件
     *
     */
    private static List<String> getOverlappingSiblingList(View view) {
        // Same walk and null cases as getOverlappingSiblingsJson, but collecting text entries.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;

        Rect selfRect = new Rect();
        if (!view.getGlobalVisibleRect(selfRect)) return null;

        normalizeRect(selfRect);
        List<String> result = new ArrayList<>();
        ViewGroup parent = view.getParent() instanceof ViewGroup
                ? (ViewGroup) view.getParent() : null;
        while (parent != null) {
            if (parent.getVisibility() != View.VISIBLE) {
                return null; // 父 VISIBLE 才处理
            }

            int index = indexOfChild(view, parent);
            for (int i = index + 1; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                Rect siblingRect = new Rect();
                sibling.getGlobalVisibleRect(siblingRect);
                normalizeRect(siblingRect);
                if (Rect.intersects(selfRect, siblingRect)) {
                    // A hidden sibling still adds an empty string here, which the joiner later
                    // drops.
                    result.add(getViewBoundsDescription(sibling));
                }
            }
            // 向上继续检查父节点
            view = parent;
            parent = (parent.getParent() instanceof ViewGroup
                    ? (ViewGroup) parent.getParent() : null);
        }

        return result;
    }

    public static int getEffectiveVisibility(View view) {
        if (view == null) {
            // A null view reports GONE.
            return View.GONE;
        }

        View parent = view;
        if (view.getVisibility() != View.VISIBLE) {
            return view.getVisibility(); // 自身 GONE 或 INVISIBLE 直接返回
        }

        // 自身 VISIBLE，向上查父节点
        while (parent.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) parent.getParent();
            int parentVis = parent.getVisibility();
            // The nearest non-VISIBLE ancestor decides: an INVISIBLE parent under a GONE
            // grandparent yields INVISIBLE.
            if (parentVis != View.VISIBLE) {
                // 根据 View.GONE 或 View.INVISIBLE 返回
                return parentVis;
            }
        }

        // 自身 VISIBLE 且父节点全 VISIBLE
        return View.VISIBLE;
    }

    /**
     * 判断 view 是否在当前 View 树中完全可见
     */
    public static boolean isVisibleInHierarchy(View view) {
        // Only visibility flags are checked; alpha, size and on-screen position are ignored.
        if (view == null) return false;

        // 自己是否 VISIBLE
        if (view.getVisibility() != View.VISIBLE) return false;

        // 向上检查所有父节点
        View parent = view;
        while (parent.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) parent.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                return false; // 任一父节点不可见，返回 false
            }
        }

        return true; // 自身及所有父节点均 VISIBLE
    }

    /** 根据 view 返回 控件名+透明度 */
    private static String getViewNameAlpha(View view) {
        if (view == null) return "";
        // ✅ 处理 alpha == 0：视为完全不透明（1.0 → 100%）
        float alpha = view.getAlpha() == 0 ? 1 : view.getAlpha();
        return new StringBuilder()
                .append(view.getClass().getSimpleName())
                .append(StringDecoderA.decode(new byte[]{}, 92))
                .append((int) (alpha * 100))
                .toString();
    }

    private static void normalizeRect(Rect rect) {
        // Rect(-30, 40, 70, 90) becomes (30, 40, 70, 90).
        if (rect == null) return;

        // 各坐标取绝对值
        int left = Math.abs(rect.left);
        int top = Math.abs(rect.top);
        int right = Math.abs(rect.right);
        int bottom = Math.abs(rect.bottom);

        rect.set(left, top, right, bottom);
    }

    /**
     * 行为描述：返回指定 View 在 parent 中的子 View 索引（从 0 开始）
     * 边界条件：如果目标 View 不在 Parent 子 View 中，返回子 View 数量
     */
    private static int indexOfChild(View child, ViewGroup parent) {
        // Matching is by reference; an absent child returns getChildCount(), so the callers'
        // sibling loops run zero times.
        int index = 0;
        // 行为描述：遍历并匹配 parent 的子 View 引用，返回首次匹配到的索引
        while (index < parent.getChildCount()) {
            if (parent.getChildAt(index) == child) break;
            index++;
        }

        return index;
    }
}
