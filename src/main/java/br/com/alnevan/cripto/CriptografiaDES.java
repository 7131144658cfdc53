/*
 * Encrypts and decrypts text with DES, using a key built from the UTF-8 bytes of a string.
 * Ciphertext leaves encriptar as Base64 and enters decriptar the same way, so both methods must be
 * given the same key string.
 */
package br.com.alnevan.cripto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES com a saída em Base64, para que o texto cifrado possa ser gravado em XML.
 */
public class CriptografiaDES implements CriptografiaSimetrica {

    /**
     * PKCS5 padding lets the input have any length, including zero.
     */
    private static final String ALGORITMO = "DES/ECB/PKCS5Padding";

    @Override
    public String encriptar(String texto, String chave) throws Exception {
        // A new Cipher is made on each call rather than shared, because Cipher objects are not
        // thread-safe.
        Cipher cipher = Cipher.getInstance(ALGORITMO);
        cipher.init(Cipher.ENCRYPT_MODE, gerarChave(chave));
        return Base64.getEncoder().encodeToString(cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public String decriptar(String texto, String chave) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITMO);
        cipher.init(Cipher.DECRYPT_MODE, gerarChave(chave));
        // A wrong key or altered text usually fails here with a padding exception instead of
        // returning garbage.
        return new String(cipher.doFinal(Base64.getDecoder().decode(texto)), StandardCharsets.UTF_8);
    }

    private SecretKey gerarChave(String chave) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if there are
        // fewer.
        DESKeySpec spec = new DESKeySpec(chave.getBytes(StandardCharsets.UTF_8));
        return SecretKeyFactory.getInstance("DES").generateSecret(spec);
    }
}
