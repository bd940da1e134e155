/*
 * Holds the file path of one saved meme image for MyMemeView to show; the no-argument constructor
 * leaves the path null.
 */
package dalnelia.tamilmeme.mymemes;

public class MyMemeModel {

    private String imagePath;


    public String getImagePath() {
        return this.imagePath;
    }


    public MyMemeModel( final String imagePath ) {
        this.imagePath = imagePath;
    }


    public MyMemeModel() {

    }
}
