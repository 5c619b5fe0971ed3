// Stand-in for the string table of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): an attribute name's id is its String hash, as the callers' attribute keys are.
package com.vivo.advv.vaf.virtualview.loader;

public class StringLoader {
    public int getStringId(String name, boolean create) {
        return name == null ? 0 : name.hashCode();
    }
}
