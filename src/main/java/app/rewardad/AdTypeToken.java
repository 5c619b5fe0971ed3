/*
 * Empty marker interface whose type argument names an AdModel subtype.
 */
package app.rewardad;

import model.AdModel;

public interface AdTypeToken<T extends AdModel> {
}
