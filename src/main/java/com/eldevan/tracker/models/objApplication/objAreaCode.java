package com.eldevan.tracker.models.objApplication;

/**
 * A country in the dialling-code picker: the code with its "+" (id), the flag drawable and the
 * country's name.
 */
public class objAreaCode {
    private final String id;
    private final int img;
    private final String countriesName;

    public objAreaCode(String id, int img, String countriesName) {
        this.id = id;
        this.img = img;
        this.countriesName = countriesName;
    }

    public String getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getCountriesName() {
        return countriesName;
    }
}
