/*
 * Holds one category's display name and image URL as given; CategoryView reads both when it binds
 * a grid cell.
 */
package dalnelia.tamilmeme.browse;

public class CategoriesName {
    String categoryName;
    String categoryUrl;

    public CategoriesName(String categoryName, String categoryUrl) {
        this.categoryName = categoryName;
        this.categoryUrl = categoryUrl;
    }


    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }
}
