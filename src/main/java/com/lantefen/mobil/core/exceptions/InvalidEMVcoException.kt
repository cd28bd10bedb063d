package com.lantefen.mobil.core.exceptions

/**
 * Geçersiz EMVCo QR kodu durumunda fırlatılan istisna (Exception) sınıfı.
 * <p>
 * Bu sınıf, geçersiz bir EMVCo QR kodu tespit edildiğinde fırlatılır ve
 * özel bir hata mesajı içerir.
 * </p>
 */
class InvalidEMVcoException : Exception("Geçersiz EMVco QR")
