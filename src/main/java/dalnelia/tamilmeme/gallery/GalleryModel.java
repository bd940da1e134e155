package dalnelia.tamilmeme.gallery;

/**
 * One picture of a gallery, by its URL.
 */
public class GalleryModel {
    private final String imageUrl;

    public GalleryModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
