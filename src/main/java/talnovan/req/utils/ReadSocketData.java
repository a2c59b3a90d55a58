/*
 * Parses CRLF-separated text replies into values. readOK turns a reply into an eData holding the
 * session id, the first line, the status "OK" and the file size. readPecent pulls the progress
 * figure from a reply. StringTokenizer treats '\r' and '\n' as delimiters and skips empty tokens,
 * so blank lines such as a trailing CRLF yield nothing.
 */
package talnovan.req.utils;

import talnovan.req.connect.eData;

import java.util.StringTokenizer;

public class ReadSocketData {
    /**
     * Each pass consumes three or four lines and replaces data, so the last group wins. In the
     * sample from main, the tokens are the OK line, " Session:session_id_day_ne" and " File_size:
     * 1234". This gives the session id "session_id_day_ne" and the size "1234".
     */
    public static eData readOK(String content) {
        eData data = null;
        if (null != content) {

            StringTokenizer tokenizer = new StringTokenizer(content, "\r\n");
            while (tokenizer.hasMoreTokens()) {
                String OK_tmp = tokenizer.nextToken();
                String session_id_tmp = tokenizer.nextToken();
                String file_size_tmp = tokenizer.nextToken();
                // an Out_file line, when the reply has one, comes before the file size
                if (tokenizer.hasMoreTokens()) {
                    file_size_tmp = tokenizer.nextToken();
                }
                int colon = session_id_tmp.indexOf(":");
                String sessionId = session_id_tmp.substring(colon + 1, session_id_tmp.length()).trim();
                colon = file_size_tmp.indexOf(":");
                // colon + 2 skips the colon and the single space after it, so " File_size: 1234"
                // yields "1234".
                String filesize = file_size_tmp.substring(colon + 2, file_size_tmp.length()).trim();
                System.out.println("" + sessionId + ";" + filesize);
                data = new eData(sessionId, OK_tmp, "OK", filesize);
            }
            return data;
        } else {
            return data;
        }
    }

    /**
     * Returns "0" when content has no tokens. If the first line contains "OK", it returns the text
     * after the first colon of the percent line, untrimmed. Otherwise it returns "100".
     */
    public static String readPecent(String content) {
        System.out.println(content);
        String percent="0";
        StringTokenizer tokenizer = new StringTokenizer(content, "\r\n");
        while (tokenizer.hasMoreTokens()) {
            String OK_tmp = tokenizer.nextToken();
            // a FAILED reply has no extra line before the percent line
            if(content.indexOf("FAILED")<0){
                tokenizer.nextToken();
            }
            String percent_tmp = tokenizer.nextToken();
            if(OK_tmp.indexOf("OK")>=0){
                int colon = percent_tmp.indexOf(":");
                percent = percent_tmp.substring(colon + 1, percent_tmp.length());
            }
            else{
                percent="100";
            }
        }
        return percent;
    }

    public static void main(String[] args) {
        String data = "OK elc:// :172.16.9.140:1025/// var/www/html/dund/test.mp4\r\n"
                + " Session:session_id_day_ne\r\n"
                + " File_size: 1234\r\n"
                + "\r\n";
        readOK(data);
    }
}
