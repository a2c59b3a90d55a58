/*
 * Reads song metadata from MP3 files into MetadataAudio records using jaudiotagger. getAudioType
 * classifies a file by its last four name characters, and readMetadata builds a record only for
 * ".mp3", preferring an ID3v2 tag over an ID3v1 tag. findMP3File walks one directory and collects
 * the readMetadata result for each ".mp3" entry. parseInt turns tag year text into a number for
 * both tag branches.
 */
package lordetor.hoavk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.id3.ID3v1Tag;
import org.jaudiotagger.tag.id3.ID3v24Tag;

public class AudioLib {

    /**
     * Shared log4j logger: readMetadata logs ID3v2 presence and exception messages here, while
     * progress messages go to standard output.
     */
    public static Logger logger = Logger.getLogger(AudioLib.class);

    /**
     * Returns null for an unrecognised extension and for ".mp4" or ".wav", since only the ".mp3"
     * branch creates a record, and also for an MP3 with no ID3 tag. On any exception the message
     * is printed and logged, and the record as filled so far is returned, which is null if the
     * MP3File constructor failed.
     */
    public static MetadataAudio readMetadata(String fileName) {
        File aFile = new File(fileName);
        MetadataAudio audio = null;

        String audioType = getAudioType(aFile);
        System.out.println("audioType=" + audioType);

        if (null == audioType) {
            return null;
        }

        try {
            if (audioType.equals(".mp3")) {
                MP3File mp3file = new MP3File(fileName);
                audio = new MetadataAudio();

                // ID3v2 is checked first, so a file carrying both tags is read from v2. The v2.4
                // view lets the frame ids TIT2, TALB and the others be used whatever v2 revision
                // is stored.
                if (mp3file.hasID3v2Tag()) {
                    // tag exists
                    logger.info("ID3v2=" + mp3file.hasID3v2Tag());
                    ID3v24Tag id3v24tag = mp3file.getID3v2TagAsv24();
                    audio.setTitle(id3v24tag.getFirst("TIT2").trim());
                    audio.setAlbum(id3v24tag.getFirst("TALB").trim());
                    audio.setLyric(id3v24tag.getFirst("TEXT").trim());
                    audio.setComposer(id3v24tag.getFirst("TCOM").trim());
                    audio.setSinger(id3v24tag.getFirst("TPE1").trim());
                    audio.setGenre(id3v24tag.getFirst("TCON").trim());
                    // TDRC may hold a full date; parseInt reduces "2009-05-01" to 2009, and an
                    // empty frame gives 0, which leaves the year unset.
                    int year = parseInt(id3v24tag.getFirst("TDRC").trim());
                    if (year > 0) {
                        audio.setYear(year);
                    }
                    audio.setDuaration(mp3file.getMP3AudioHeader().getTrackLengthAsString().trim());
                    audio.setBitRate(mp3file.getMP3AudioHeader().getBitRate().trim()+"kbps");
                    // Here the file name comes from the TOFN frame, while the ID3v1 branch stores
                    // the path passed in.
                    audio.setFileName(id3v24tag.getFirst("TOFN").trim());
                    // File size is recorded only in this branch, and it is narrowed to int.
                    audio.setFileSize((int) aFile.length());

                } else if (mp3file.hasID3v1Tag()) {
                    ID3v1Tag tag = mp3file.getID3v1Tag();
                    audio.setAlbum(tag.getFirst(FieldKey.ALBUM).trim());
                    audio.setTitle(tag.getFirst(FieldKey.TITLE).trim());
                    audio.setComments(tag.getFirst(FieldKey.COMMENT).trim());
                    audio.setGenre(tag.getFirst(FieldKey.GENRE).trim());
                    audio.setComposer(tag.getFirst(FieldKey.COMPOSER).trim());
                    audio.setLyric(tag.getFirst(FieldKey.LYRICS).trim());
                    int year = parseInt(tag.getFirst(FieldKey.YEAR).trim());

                    if (year > 0) {
                        audio.setYear(year);
                    }

                    audio.setDuaration(mp3file.getMP3AudioHeader().getTrackLengthAsString().trim());
                    audio.setBitRate(mp3file.getMP3AudioHeader().getBitRate().trim()+"kbps");
                    audio.setFileName(fileName);
                } else {
                    System.out.println("File Format is not correct.");
                    return null;
                }

            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            logger.error(ex.getMessage());
        }
        return audio;
    }

    /**
     * Returns the leading run of digits, or 0. For example, "2009-05-01" matches, and splitting on
     * non-digits gives "2009", so the result is 2009. Input that is "" or "abc" gives 0. A digit
     * run beyond int range makes Integer.parseInt throw.
     */
    public static int parseInt(String value) {
        int parse = 0;
        // a year may be empty, or a full date such as 2009-05-01
        if (null != value && value.matches("\\d+.*")) {
            parse = Integer.parseInt(value.split("\\D")[0]);
        }
        return parse;
    }

    /**
     * Matches ".mp3" case-sensitively, unlike getAudioType, joins each matching name to the
     * directory with "/", and appends whatever readMetadata returns, so the list may hold nulls.
     * Entry order follows File.list.
     */
    public List<MetadataAudio>  findMP3File(String pathToAlbum) {
        List<MetadataAudio> vList = new ArrayList<MetadataAudio>();       
        File albumInputFile = new File(pathToAlbum);
        List<String> fileList = new ArrayList<String>(Arrays.asList(albumInputFile.list()));
        String mp3String = null;
        MetadataAudio data = null;
        Iterator<String> it = fileList.iterator();
        System.out.println("Locating an input .mp3 file ..");
        while (it.hasNext()) {
            mp3String = it.next();
            // Math.max keeps names shorter than four characters from giving a negative index;
            // "a.b" is compared whole and does not match.
            int subStringStart = Math.max(0, mp3String.length() - 4); // get last four
            // characters
            // of file
            if (mp3String.substring(subStringStart, mp3String.length()).equals(
                    ".mp3")) {
                // found mp3 file, reading header
                try {
                    System.out.println("Using: " + mp3String
                            + " as input ..");
                    String mp3File = pathToAlbum +
                            "/" + mp3String;
                    System.out.println("Reading id3 tag ..");                                       
                    data=readMetadata(mp3File);
                    vList.add(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // not a mp3 file, continue
                System.out.println("No .mp3 files found, new folder is being ignored ..");
            }
        }
        return vList;
    }

    /**
     * The comparison ignores case and the return value is always lowercase, so "Song.MP3" gives
     * ".mp3". Any other ending gives null.
     */
    public static String getAudioType(File file) {
        String audioString = file.getName();
        int subStringStart = Math.max(0, audioString.length() - 4); // get last four
        // characters
        // of file
        if (audioString.substring(subStringStart, audioString.length()).equalsIgnoreCase(
                ".mp3")) {
            return ".mp3";
        } else if (audioString.substring(subStringStart, audioString.length()).equalsIgnoreCase(
                ".mp4")) {
            return ".mp4";
        } else if (audioString.substring(subStringStart, audioString.length()).equalsIgnoreCase(
                ".wav")) {
            return ".wav";
        }

        return null;
    }

    /**
     * Manual entry point that prints the metadata of one fixed file.
     */
    public static void main(String[] args) {
        MetadataAudio profile = AudioLib.readMetadata("D:\\tapnham\\he.mp3");
        if (profile != null) {
            System.out.println(profile.toString());
        }
    }
}
