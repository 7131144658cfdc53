/*
 * Converts a printer tray between the MediaTray attribute and the integer stored in XML. Marshal
 * writes the attribute's own value, and unmarshal maps that value back to an attribute.
 */
package br.com.alnevan.print.adapter;

import javax.print.attribute.standard.MediaTray;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class MediaTrayAdapter extends XmlAdapter<Integer, MediaTray> {
    @Override
    public Integer marshal(MediaTray v) throws Exception {
        return v.getValue();
    }

    @Override
    public MediaTray unmarshal(Integer v) throws Exception {
        // Codes 0 to 7 follow the order of MediaTray's value table, so they reverse marshal. Any
        // other number, such as 9, falls through to MANUAL. A null Integer fails when it is
        // unboxed.
        switch (v) {
            case 0:
                return MediaTray.TOP;
            case 1:
                return MediaTray.MIDDLE;
            case 2:
                return MediaTray.BOTTOM;
            case 3:
                return MediaTray.ENVELOPE;
            case 4:
                return MediaTray.MANUAL;
            case 5:
                return MediaTray.LARGE_CAPACITY;
            case 6:
                return MediaTray.MAIN;
            case 7:
                return MediaTray.SIDE;
        }

        return MediaTray.MANUAL;
    }
}
