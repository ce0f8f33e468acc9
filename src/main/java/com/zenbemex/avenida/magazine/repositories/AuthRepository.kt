/*
 * Turns a password into reversible AES-256 text and back through Jasypt, returning null instead of
 * throwing when Jasypt cannot complete the operation.
 */
package com.zenbemex.avenida.magazine.repositories

import org.jasypt.exceptions.EncryptionOperationNotPossibleException
import org.jasypt.util.text.AES256TextEncryptor
import org.springframework.stereotype.Repository

@Repository
class AuthRepository {

    fun encryptPassword(password: String): String? {
        return try {
            // A fresh encryptor is built on every call, so no encryptor state is shared between
            // calls.
            val aesEncryptor = AES256TextEncryptor()
            // Both methods must set this same password, because text made under one password only
            // decrypts under that same password.
            aesEncryptor.setPassword("<ENCRYPTION_PASSWORD>")
            // Output differs on every call for the same input because Jasypt adds a random salt,
            // so compare stored values by decrypting rather than by equality.
            aesEncryptor.encrypt(password)
        } catch (ex: EncryptionOperationNotPossibleException) {
            null
        }
    }

    fun decryptPassword(hash: String): String? {
        return try {
            val aesEncryptor = AES256TextEncryptor()
            aesEncryptor.setPassword("<ENCRYPTION_PASSWORD>")
            aesEncryptor.decrypt(hash)
        } catch (ex: EncryptionOperationNotPossibleException) {
            // A wrong password or malformed ciphertext lands here, so callers receive null.
            null
        }
    }

}
