/*
 * Converts print quality between the PrintQuality attribute and the integer stored in XML, using
 * the attribute's own value in both directions.
 */
package br.com.alnevan.print.adapter;

import javax.print.attribute.standard.PrintQuality;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class PrintQualityAdapter extends XmlAdapter<Integer, PrintQuality> {
    @Override
    public PrintQuality unmarshal(Integer v) throws Exception {
        // DRAFT, NORMAL and HIGH carry the values 3, 4 and 5, so these cases undo marshal. Any
        // other number, such as 0, becomes NORMAL.
        switch (v) {
            case 3:
                return PrintQuality.DRAFT;
            case 4:
                return PrintQuality.NORMAL;
            case 5:
                return PrintQuality.HIGH;
        }

        return PrintQuality.NORMAL;
    }

    @Override
    public Integer marshal(PrintQuality v) throws Exception {
        return v.getValue();
    }
}
