// Stand-in for the container interface of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): an Android view that hosts a template's root.
package com.vivo.advv.vaf.virtualview.core;

public interface IContainer {
    ViewBase getVirtualView();
}
