/*
 * Keeps a string field encrypted in its XML form and plain in memory. Marshal encrypts with
 * CriptografiaDES using Util.getKey, and unmarshal decrypts with that same key.
 */
package br.com.alnevan.print.adapter;

import br.com.alnevan.cripto.CriptografiaDES;
import br.com.alnevan.cripto.CriptografiaSimetrica;
import br.com.alnevan.util.Util;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class CriptografiaDESAdapter extends XmlAdapter<String, String> {
    @Override
    public String unmarshal(String v) throws Exception {
        // Each call builds its own cipher object, so the adapter keeps no state between calls.
        CriptografiaSimetrica cripto = new CriptografiaDES();
        return cripto.decriptar(v, Util.getKey());
    }

    @Override
    public String marshal(String v) throws Exception {
        CriptografiaSimetrica cripto = new CriptografiaDES();
        return cripto.encriptar(v, Util.getKey());
    }
}
