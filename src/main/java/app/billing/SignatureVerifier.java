package app.billing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/// <summary>
/// Verifies a purchase's signed data against the app's public key.
/// </summary>
public final class SignatureVerifier
{
    private SignatureVerifier()
    {
    }

    /// <summary>
    /// Returns true only when the signature matches the data under the key; false for a key or
    /// signature it cannot read.
    /// </summary>
    public static boolean verify(String base64Key, String signedData, String signature)
    {
        try
        {
            byte[] keyBytes = Base64.decode(base64Key, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        }
        catch (IllegalArgumentException | GeneralSecurityException e)
        {
            return false;
        }
    }
}
