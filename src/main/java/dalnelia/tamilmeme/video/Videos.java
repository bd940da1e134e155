package dalnelia.tamilmeme.video;

/**
 * One row of the Parse "Videos" class: the video's URL, its title and its thumbnail's URL.
 */
public class Videos {
    private final String videoUrl;
    private final String title;
    private final String thumbUrl;

    public Videos(String videoUrl, String title, String thumbUrl) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.thumbUrl = thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoTitle() {
        return title;
    }

    public String getThumbNail() {
        return thumbUrl;
    }
}
