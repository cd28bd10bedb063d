/*
 * Maps each model kind to a proto enum constant; BASE and UNKNOWN both give TYPE_UNKNOWN, AUTOML
 * gives image labeling and TRANSLATE gives base translation.
 */
package ml.model;

import com.google.android.gms.internal.firebase_ml.zzmn;

public enum ModelType {
    UNKNOWN,
    BASE,
    AUTOML,
    CUSTOM,
    TRANSLATE;

    public final zzmn.zzaf.zza toProtoType() {
        switch(this) {
            case BASE:
                return zzmn.zzaf.zza.TYPE_UNKNOWN;
            case TRANSLATE:
                return zzmn.zzaf.zza.BASE_TRANSLATE;
            case CUSTOM:
                return zzmn.zzaf.zza.CUSTOM;
            case AUTOML:
                return zzmn.zzaf.zza.AUTOML_IMAGE_LABELING;
            default:
                return zzmn.zzaf.zza.TYPE_UNKNOWN;
        }
    }
}
