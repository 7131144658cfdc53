/*
 * Converts the duplex setting between the Sides attribute and the integer stored in XML, using the
 * attribute's value in both directions.
 */
package br.com.alnevan.print.adapter;

import javax.print.attribute.standard.Sides;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class SidesAdapter extends XmlAdapter<Integer, Sides> {
    @Override
    public Sides unmarshal(Integer v) throws Exception {
        // DUPLEX and TUMBLE share the values 1 and 2 of the two-sided constants. Unknown codes
        // fall back to ONE_SIDED.
        switch (v) {
            case 0:
                return Sides.ONE_SIDED;
            case 1:
                return Sides.DUPLEX;
            case 2:
                return Sides.TUMBLE;
        }

        return Sides.ONE_SIDED;
    }

    @Override
    public Integer marshal(Sides v) throws Exception {
        return v.getValue();
    }
}
