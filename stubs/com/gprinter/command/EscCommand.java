// Stand-in for Gprinter EscCommand (com.gprinter.command), not served by any registry here: only the members this app calls.
// It builds real ESC/POS bytes; sending them is up to the printer connection.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    public enum ENABLE { OFF, ON }

    public enum JUSTIFICATION { LEFT, CENTER, RIGHT }

    public enum FONT { FONTA, FONTB }

    private static final byte ESC = 0x1B;
    private static final byte FS = 0x1C;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final Charset TEXT_CHARSET = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<Byte>();

    private void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    private static byte on(ENABLE e) {
        return (byte) (e == ENABLE.ON ? 1 : 0);
    }

    /** ESC @ : reset the printer. */
    public void addInitializePrinter() {
        add(ESC, (byte) '@');
    }

    /**
     * ESC ! n : font B (bit 0), emphasized (bit 3), double height (bit 4), double width (bit 5),
     * underline (bit 7).
     */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int n = 0;
        if (font == FONT.FONTB) n |= 0x01;
        if (emphasized == ENABLE.ON) n |= 0x08;
        if (doubleHeight == ENABLE.ON) n |= 0x10;
        if (doubleWidth == ENABLE.ON) n |= 0x20;
        if (underline == ENABLE.ON) n |= 0x80;
        add(ESC, (byte) '!', (byte) n);
    }

    /** ESC a n : 0 left, 1 centre, 2 right. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, (byte) 'a', (byte) justification.ordinal());
    }

    /** The text in GB18030 (a superset of GBK), as Chinese printers expect. */
    public void addText(String text) {
        if (text == null || text.isEmpty()) return;
        add(text.getBytes(TEXT_CHARSET));
    }

    /** LF : print the buffer and feed one line. */
    public void addPrintAndLineFeed() {
        add(LF);
    }

    /** ESC d n : print the buffer and feed n lines. */
    public void addPrintAndFeedLines(byte lines) {
        add(ESC, (byte) 'd', lines);
    }

    /** FS ! n : kanji print mode; quadruple is double width (bit 2) plus double height (bit 3). */
    public void addSetQuadrupleModeForKanji(ENABLE enable) {
        add(FS, (byte) '!', (byte) (enable == ENABLE.ON ? 0x0C : 0x00));
    }

    /** ESC E n : emphasized (bold) on or off. */
    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(ESC, (byte) 'E', on(enable));
    }

    /** ESC p m t1 t2 : pulse on the drawer pin m, on for t1 x 2 ms, off for t2 x 2 ms. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte onTime, byte offTime) {
        add(ESC, (byte) 'p', foot.getValue(), onTime, offTime);
    }

    /** Raw bytes, appended as given. */
    public void addUserCommand(byte[] bytes) {
        if (bytes != null) add(bytes);
    }

    /** GS V 0 : full cut. */
    public void addCutPaper() {
        add(GS, (byte) 'V', (byte) 0);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
