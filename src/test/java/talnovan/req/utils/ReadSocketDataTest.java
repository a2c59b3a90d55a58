/*
 * Checks that ReadSocketData.readOK takes the session and file size of an OK reply into eData, and
 * that readPecent takes the percent of a transfer.
 */
package talnovan.req.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import talnovan.req.connect.eData;

import org.junit.jupiter.api.Test;

class ReadSocketDataTest {

	@Test
	void readsTheSessionAndFileSizeOfAnOKReplyWithOrWithoutItsOutFileLine() {
		eData data = ReadSocketData.readOK("OK elc://localhost:1025//media/a.mp4\r\nSession: s-1\r\n"
				+ "Out_file: data/stb/media/a.mp4\r\nFile_size: 1234\r\n\r\n");
		assertEquals("s-1", data.getSessionId());
		assertEquals("1234", data.getFileSize());
		// Leading spaces, no space after the colon and no Out_file line must parse the same.
		data = ReadSocketData.readOK("OK elc://localhost:1025//media/a.mp4\r\n Session:s-2\r\n File_size: 99\r\n\r\n");
		assertEquals("s-2", data.getSessionId());
		assertEquals("99", data.getFileSize());
	}

	@Test
	void readsThePercentOfATransferAndAFailedReplyAsDone() {
		// The percent keeps the box's text, unrounded.
		assertEquals("42.500000", ReadSocketData.readPecent("OK\r\nSession: s-1\r\nPercent:42.500000\r\n\r\n"));
		assertEquals("100", ReadSocketData.readPecent("FAILED\r\nSession: s-1\r\n\r\n"));
	}
}
