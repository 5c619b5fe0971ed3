/*
 * Keeps an ad's picture urls and text materials in lists that start empty. The getters return the
 * lists themselves, and setMaterials replaces the whole list, null included.
 */
package com.vivo.ad.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures and texts of an ad's material.
 */
public class AdMaterialInfo {
    private List<String> imageUrls = new ArrayList<>();
    private List<AdMaterial> materials = new ArrayList<>();

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<AdMaterial> getMaterials() {
        return materials;
    }

    public void setMaterials(List<AdMaterial> materials) {
        this.materials = materials;
    }
}
