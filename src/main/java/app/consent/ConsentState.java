/*
 * Mutable holder for consent request and response data. customData and formIds start as empty
 * immutable collections, so they are not null unless reassigned. Every other field starts null.
 */
package app.consent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// 同意相关的数据字段
public final class ConsentState {

    public ConsentInfoStore settings;
    public Boolean subjectToGdpr;
    public ConsentDebugSettings debugSettings;
    public ConsentRequestParams requestParams;
    public Map<String, String> customData = Collections.emptyMap();
    public String consentString;

    public List<String> formIds = Collections.emptyList();
    public String vendorConsents;
    public ConsentStatus status;
}
