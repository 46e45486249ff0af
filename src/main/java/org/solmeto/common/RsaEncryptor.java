/*
 * randomLetters builds a 32-character string of uppercase A to Z from SecureRandom. encrypt reads
 * a certificate from the app data directory and encrypts the text's bytes with its public key
 * using RSA/ECB/PKCS1Padding. It returns the result as Base64; on any exception the stack trace is
 * printed and null is returned.
 */
package org.solmeto.common;

import android.util.Base64;

import java.io.FileInputStream;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;

public class RsaEncryptor {
	private static final SecureRandom RANDOM=new SecureRandom();

	public static String randomLetters(){
		String key="";
		for(int i=0;i<32;i++)
		key+=(char)(65+RANDOM.nextInt(26));
		return key;
	}

	public static String encrypt(String text) {
		String base64pass=null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("");
			Certificate c = cf.generateCertificate(new FileInputStream(SolmeToApi.dataDir+"logger.rom"));
			PublicKey pk = c.getPublicKey();
			
			String algorithm="RSA/ECB/PKCS1Padding";
			Cipher cp = Cipher.getInstance(algorithm);
			cp.init(Cipher.ENCRYPT_MODE, pk);
			
			// getBytes uses the platform default charset; PKCS#1 padding limits input to the key
			// size minus 11 bytes, so longer text throws and yields null.
			byte rsaout[] = cp.doFinal(text.getBytes());
			base64pass=new String(Base64.encode(rsaout, Base64.DEFAULT),"utf-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return base64pass;
	}

}
