/*
 * Holds the tags and file facts of one audio track as a serializable bean. Setters store values
 * unchecked, so every field keeps what was last set, and one never set stays null or 0.
 */
package lordetor.hoavk;

import java.io.Serializable;

public class MetadataAudio implements Serializable {

    /**
     * A fixed version id keeps objects serialized before a compatible field change readable after
     * it.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String album;
    private String lyric;
    private String composer;
    private String singer;
    private String genre;
    /**
     * Unset, it reads 0, printed as year=0.
     */
    private int year;
    /**
     * Text, so no unit or format is enforced.
     */
    private String duaration;
    private String bitRate;
    private String fileName;
    /**
     * An int, so sizes above 2,147,483,647 bytes do not fit.
     */
    private int fileSize;
    private String comments;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getDuaration() {
        return duaration;
    }

    public void setDuaration(String duaration) {
        this.duaration = duaration;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Override
    public String toString() {
        // Every field appears here, including genre, year, bitRate, fileName, fileSize and
        // comments, which have setters but no getters; a null field prints as null.
        return "MetadataAudio [title=" + title + ", album=" + album + ", lyric=" + lyric
                + ", composer=" + composer + ", singer=" + singer + ", genre=" + genre
                + ", year=" + year + ", duaration=" + duaration + ", bitRate=" + bitRate
                + ", fileName=" + fileName + ", fileSize=" + fileSize + ", comments=" + comments + "]";
    }
}
