/*
 * Extends AdComponent with load, whose AdPromise is typed Void and carries no value.
 */
package loader;

import component.AdComponent;
import component.AdPromise;

public interface AdLoader extends AdComponent {
    AdPromise<Void> load();
}
