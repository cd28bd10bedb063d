/*
 * Turns a local record file into an encrypted zip and passes it to an upload queue once Wi-Fi
 * connects. NetworkReceiver turns a connectivity broadcast for a connected Wi-Fi network into
 * message 0 on UploadHandler, and that handler's looper thread then runs upload. upload checks an
 * interval stored in UploadConfig, then purges and flushes the queue's folder, and builds a zip
 * only if that folder is then empty. To build it, each hex line of the record file is decrypted
 * with the stored AES key and written into a new AES-GCM stream, whose key is RSA-wrapped at the
 * head of the file. When that succeeds, the queue is flushed again and the record file is deleted.
 */
package app.cymemex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LruCache;

import androidx.activity.result.d_2;
import androidx.lifecycle.p;

import app.net.AppContextProvider;

import logging.KoinContext;

import component.Stoppable;

import crypto.AesGcmUtil;

import com.huawei.hms.framework.common.StringUtils;

import random.SecureRandomUtil;

import intent.SafeIntent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.LazyKt;

import util2.LocationUtils;
import util2.LocationUtils.LogEntry;
import util2.ViewFinder;

public final class RecordUploader implements Stoppable {
   public static int uploadCount = 0;
   public final UploadHandler handler;
   public final UploadQueue uploader;
   public final File recordDir;
   /**
    * Stays null until something assigns it, and stop unregisters it only when set.
    */
   public NetworkReceiver receiver;
   public byte[] key;
   /**
    * Reset to 0 only after a successful upload whose record file was also deleted.
    */
   public int uploadState;

   /**
    * The handler is bound to the given looper, so uploads triggered by the receiver run on that
    * thread; both the queue and the record location come from path.
    */
   public RecordUploader(Looper looper, String path) {
      this.handler = new UploadHandler(looper);
      this.uploader = new UploadQueue(path);
      // upload reads this path as a text file line by line, so it is a file despite the field
      // name.
      this.recordDir = new File(p.k(d_2.v(path), File.separator, "crowdsourcing_record"));
   }

   @Override
   public final void stop() {
      // Calling stop when no receiver was set only logs.
      LazyKt.debug("Recorder", "Stop");
      if (this.receiver != null) {
         AppContextHolder.appContext.unregisterReceiver(this.receiver);
      }

      LazyKt.debug("Uploader", "Stop");
   }

   /**
    * Runs the whole purge, flush, compress and flush sequence synchronously on the calling thread,
    * which here is the UploadHandler looper.
    */
   public final void upload() {
      // Returns before the interval timestamp is touched, so a missing record file does not push
      // back the next attempt.
      if (!this.recordDir.exists()) {
         LazyKt.info("Recorder", "file not exists, not upload");
         return;
      }

      String recordPath;
      try {
         recordPath = this.recordDir.getCanonicalPath();
      } catch (IOException e) {
         LazyKt.warn("Recorder", "get path failed");
         return;
      }

      UploadQueue queue = this.uploader;
      LazyKt.info("Uploader", "packageName is " + AppContextHolder.appContext.getPackageName());
      UploadConfig config = UploadConfig.Holder.INSTANCE;
      long now = System.currentTimeMillis();
      // The wait is uploadInterval shifted left by intervalShift, so an interval of 3600000 with
      // shift 1 needs 7200000 ms. Math.abs also makes a clock set back by that much count as due.
      boolean due = Math.abs(now - config.lastUploadTime) >= config.uploadInterval << config.intervalShift;
      // The timestamp is saved before the attempt, so a failed compression still waits a full
      // interval before retrying.
      if (due) {
         config.lastUploadTime = now;
         config.editor.putLong("UPLOAD_TIMESTAMP", now).apply();
      }

      boolean uploaded = false;
      if (due) {
         LazyKt.info("Uploader", "start upload");
         File uploadDir = queue.uploadDir;
         if (!uploadDir.isDirectory()) {
            LazyKt.warn("Uploader", "not folder");
         } else {
            // listFiles returns null when the path is not a readable directory.
            File[] files = uploadDir.listFiles();
            if (files == null) {
               LazyKt.warn("Uploader", "upload folder not valid");
            } else {
               for (File file : files) {
                  // Anything that is not a plain file is deleted; deleting a non-empty
                  // subdirectory fails and is only logged.
                  if (!file.isFile()) {
                     LazyKt.warn("Uploader", file.delete() ? "delete invalid success" : "delete invalid failed");
                  } else {
                     long lastModified = file.lastModified();
                     // older than 30 days
                     if (Math.abs(System.currentTimeMillis() - lastModified) >= 2592000000L) {
                        if (file.delete()) {
                           LazyKt.info("Uploader", "delete expired success");
                        } else {
                           LazyKt.warn("Uploader", "delete expired failed");
                        }
                     }
                  }
               }
            }

            // Existing queued files are sent before a new zip is built.
            queue.uploadAll();
            LazyKt.info("Uploader", "first upload end");
            String[] names = uploadDir.list();
            if (names == null) {
               LazyKt.warn("Uploader", "upload folder not valid");
            } else if (names.length != 0) {
               LazyKt.warn("Uploader", "upload folder not empty, can not compress");
            } else {
               String uploadPath = null;

               try {
                  uploadPath = uploadDir.getCanonicalPath();
               } catch (IOException e) {
                  LazyKt.warn("Uploader", "get path failed");
               }

               if (uploadPath != null) {
                  // The same UUID goes into the zip name and into the S1 header field, which lets
                  // the two be matched.
                  String uuid = UUID.randomUUID().toString();
                  StringBuilder zipPathBuilder = d_2.v(uploadPath).append(File.separator);
                  String product = Build.PRODUCT;
                  // Every character other than letters, digits, parentheses and dots becomes '-',
                  // so a product of "My Phone_1" yields "My-Phone-1".
                  String pattern = "[^a-zA-Z0-9().]";
                  String productName = product.replaceAll(pattern, "-");
                  String productVersion = ViewFinder.getProductVersion().replaceAll(pattern, "-");
                  // The timestamp is 17 digits down to milliseconds, formatted in the US locale so
                  // the digits stay ASCII.
                  Object[] nameParts = new Object[]{productName, productVersion, uuid, (new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US)).format(new Date(System.currentTimeMillis()))};
                  String zipPath = zipPathBuilder.append(String.format(Locale.ENGLISH, "%s_%s_%s_%s.zip", nameParts)).toString();
                  String carriageReturn = String.valueOf('\r');
                  String lineFeed = String.valueOf('\n');
                  String headerProductName = product.replaceAll(pattern, "-");
                  String headerProductVersion = ViewFinder.getProductVersion().replaceAll(pattern, "-");
                  String packageName = AppContextHolder.appContext.getPackageName();
                  String osVersion = ViewFinder.getOsVersion();
                  // Falls back to the platform release string when the helper returns null or
                  // empty.
                  if (TextUtils.isEmpty(osVersion)) {
                     osVersion = Build.VERSION.RELEASE;
                  }

                  String osVersionText = osVersion == null ? "" : osVersion;
                  String productInfo = Build.BRAND + " " + Build.MODEL;
                  // A single-line JSON header that is written as the first line of the zip entry,
                  // before any record data.
                  StringBuilder header = new StringBuilder("{\"LogVersion\":\"002\",\"LogSubversion\":\"101\",\"ProductName\":\"");
                  header.append(headerProductName);
                  header.append("\",\"ProductVersion\":\"");
                  header.append(headerProductVersion);
                  header.append("\",\"hms\":\"true\",\"S1\":\"");
                  header.append(uuid);
                  header.append("\",\"VERSION\":\"");
                  LruCache<String, LogEntry> cache = LocationUtils.cache;
                  header.append(LocationUtils.getPackageInfo(16384, AppContextProvider.getContext().getPackageName()).versionName);
                  header.append("\",\"PVer\":\"\",\"package_name\":\"");
                  header.append(packageName);
                  header.append("\",\"Os_version\":\"");
                  header.append(osVersionText);
                  header.append("\",\"Product_info\":\"");
                  header.append(productInfo);
                  header.append("\"}");
                  byte[] headerBytes = p.k(header, carriageReturn, lineFeed).getBytes(StandardCharsets.UTF_8);
                  File recordFile = new File(recordPath);
                  File zipFile = new File(zipPath);
                  // A fresh random 16-byte IV is used for each zip.
                  byte[] iv = SecureRandomUtil.randomBytes(16);
                  // The same hex key is decoded twice: one copy encrypts the stream and the other
                  // is RSA-wrapped, so the receiver recovers the same key.
                  byte[] aesKey = ViewFinder.hexToBytes(UploadConfig.getAesKeyHex());
                  byte[] keyToWrap = ViewFinder.hexToBytes(UploadConfig.getAesKeyHex());
                  String publicKeyText = UploadConfig.KeyStorage.getPublicKey(config.publicKeyEntry);

                  RSAPublicKey publicKey = null;
                  byte[] publicKeyBytes = null;
                  try {
                     // A decode failure leaves publicKeyBytes null, so publicKey stays null and
                     // wrapping is skipped.
                     publicKeyBytes = Base64.decode(publicKeyText, Base64.DEFAULT);
                  } catch (IllegalArgumentException e) {
                     KoinContext.e("EncryptUtil", "base64 decode IllegalArgumentException");
                  } catch (Exception e) {
                     KoinContext.e("EncryptUtil", "base64 decode Exception" + e.getMessage());
                  }

                  if (publicKeyBytes != null) {
                     try {
                        // The Base64 text must hold an X.509 SubjectPublicKeyInfo encoding of an
                        // RSA key.
                        publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKeyBytes));
                     } catch (GeneralSecurityException e) {
                        KoinContext.e("EncryptUtil", "load Key Exception:" + e.getMessage());
                     }
                  }

                  // An empty default means a failure at any earlier step fails the length check
                  // below.
                  byte[] wrappedKey = new byte[0];
                  if (publicKey != null && publicKey.getModulus().bitLength() >= 2048) {
                     try {
                        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
                        wrappedKey = rsaCipher.doFinal(keyToWrap);
                     } catch (GeneralSecurityException e) {
                        KoinContext.e("RSAEncrypt", "RSA encrypt exception : " + e.getMessage());
                     }
                  } else {
                     KoinContext.e("RSAEncrypt", "content or PublicKey is null , or length is too short");
                  }

                  // A 2048-bit key passes the modulus check above but gives 256 bytes and fails
                  // here, so only a 3072-bit key leads on to compression.
                  boolean keysReady;
                  // 384 bytes is the output size of a 3072-bit RSA key
                  if (wrappedKey != null && wrappedKey.length == 384) {
                     if (aesKey.length != 0) {
                        keysReady = true;
                     } else {
                        LazyKt.warn("Uploader", "store get aes key error");
                        keysReady = false;
                     }
                  } else {
                     LazyKt.warn("Uploader", "encrypt key get error");
                     keysReady = false;
                  }

                  boolean compressed = false;
                  if (keysReady) {
                     Cipher cipher;
                     // The 16-byte IV satisfies the 12-byte minimum, and the GCM tag is 128 bits.
                     if (aesKey.length >= 16 && iv.length >= 12) {
                        try {
                           SecretKeySpec spec = new SecretKeySpec(aesKey, "AES");
                           cipher = Cipher.getInstance("AES/GCM/NoPadding");
                           cipher.init(Cipher.ENCRYPT_MODE, spec, new GCMParameterSpec(128, iv));
                        } catch (GeneralSecurityException e) {
                           KoinContext.e("CipherUtil", "GCM encrypt data error" + e.getMessage());
                           cipher = null;
                        }
                     } else {
                        KoinContext.e("CipherUtil", "gcm encrypt param is not right");
                        cipher = null;
                     }

                     if (cipher != null) {
                        LazyKt.info("Uploader", "get cipher success. file");
                        boolean tampered;
                        // zip file layout: RSA-wrapped key, IV, then the AES-GCM encrypted zip stream
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(recordFile), StandardCharsets.UTF_8));
                             FileOutputStream stream = new FileOutputStream(zipFile);
                             ZipOutputStream zipStream = new ZipOutputStream(new CipherOutputStream(stream, cipher))) {
                           // These raw writes come before any zip bytes, because ZipOutputStream
                           // emits nothing until putNextEntry. Closing zipStream closes the cipher
                           // stream, which appends the GCM tag.
                           stream.write(wrappedKey);
                           stream.write(iv);
                           // The entry is named after the record file.
                           zipStream.putNextEntry(new ZipEntry(recordFile.getName()));
                           zipStream.write(headerBytes);
                           zipStream.write(StringUtils.getBytes(System.lineSeparator()));
                           boolean valid;
                           // Reading stops at the first line that fails to decode or decrypt, so
                           // one bad line rejects the whole file.
                           while (true) {
                              String line = reader.readLine();
                              if (line == null) {
                                 valid = true;
                                 break;
                              }

                              // each record line is hex of AES-GCM encrypted data
                              byte[] encrypted = ViewFinder.hexToBytes(line);
                              String error;
                              // An empty decode result is reported as a hex conversion failure.
                              if (encrypted.length <= 0) {
                                 error = "HexUtil.hexStr2ByteArray Exception";
                              } else {
                                 // Record lines must have been sealed with the same stored key
                                 // that encrypts the outgoing stream.
                                 byte[] decrypted = AesGcmUtil.decrypt(encrypted, aesKey);
                                 // A null or empty plaintext counts as a decryption failure.
                                 if (decrypted != null && decrypted.length != 0) {
                                    zipStream.write(decrypted, 0, decrypted.length);
                                    zipStream.write(StringUtils.getBytes(System.lineSeparator()));
                                    continue;
                                 }

                                 error = "AesGcm.decrypt Exception";
                              }

                              LazyKt.warn("Uploader", error);
                              valid = false;
                              break;
                           }

                           tampered = !valid;
                           // The zip is finished even when a line failed, but compressed stays
                           // false, so the file is deleted further down.
                           zipStream.finish();
                           if (tampered) {
                              LazyKt.warn("Uploader", "compress error, key or file has been illegal changed!");
                           } else {
                              compressed = true;
                              LazyKt.info("Uploader", "compress success");
                           }
                        } catch (FileNotFoundException e) {
                           LazyKt.warn("Uploader", "compress FileNotFoundException");
                           tampered = false;
                        } catch (IOException e) {
                           LazyKt.warn("Uploader", "compress IOException");
                           tampered = false;
                        }

                        // Only a decryption or decode failure deletes the record file, since it
                        // could not be read on a retry either.
                        if (tampered) {
                           recordFile.delete();
                        }
                     } else {
                        LazyKt.warn("Uploader", "get cipher failed");
                     }
                  }

                  if (compressed) {
                     // The second flush sends the new zip.
                     queue.uploadAll();
                     uploaded = true;
                  } else {
                     LazyKt.warn("Uploader", "compress file failed");
                     // Removes the partial zip so the folder is empty again for the next attempt.
                     if (new File(zipPath).delete()) {
                        LazyKt.info("Uploader", "delete failed file success");
                     }
                  }
               }
            }
         }
      }

      // uploaded is true only when the zip was compressed and the queue was flushed a second time.
      if (uploaded) {
         if (this.recordDir.delete()) {
            LazyKt.info("Recorder", "upload file success and delete file success");
            this.uploadState = 0;
         } else {
            LazyKt.warn("Recorder", "upload file success but delete file failed");
         }
      } else {
         LazyKt.info("Recorder", "not upload file");
      }
   }

   /**
    * Listens for connectivity broadcasts and asks the handler to upload when a Wi-Fi network is
    * connected.
    */
   public final class NetworkReceiver extends BroadcastReceiver {
      @Override
      public final void onReceive(Context context, Intent intent) {
         // SafeIntent wraps the incoming intent, and the action and extras are read through it.
         SafeIntent safeIntent = new SafeIntent(intent);
         String action = safeIntent.getAction();
         if (action == null) {
            LazyKt.warn("Recorder", "get null action");
         } else if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            LazyKt.info("Recorder", "onReceive action=".concat(action));
            // "networkInfo" is the key of the platform's EXTRA_NETWORK_INFO.
            NetworkInfo networkInfo = (NetworkInfo) safeIntent.getParcelableExtra("networkInfo");
            if (networkInfo == null) {
               LazyKt.warn("Recorder", "no EXTRA_NETWORK_INFO");
            } else if (networkInfo.isConnected() && networkInfo.getType() == 1) {
               // Posts message 0 so the upload runs on the handler's looper instead of inside
               // onReceive.
               RecordUploader.this.handler.obtainMessage(0).sendToTarget();
            }
         } else {
            LazyKt.warn("Recorder", "receive unknown action,action:".concat(action));
         }
      }
   }

   /**
    * Runs upload on its looper when it receives message 0, the only message the receiver sends.
    */
   public final class UploadHandler extends Handler {
      public UploadHandler(Looper looper) {
         super(looper);
      }

      @Override
      public final void handleMessage(Message message) {
         if (message.what == 0) {
            LazyKt.info("Recorder", "wifi connected, try upload");
            RecordUploader.this.upload();
         } else {
            // Any other message code is only logged.
            LazyKt.warn("Recorder", "unknown msg:" + message.what);
         }
      }
   }
}
