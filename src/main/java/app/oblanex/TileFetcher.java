/*
 * Serves map tiles by id and, in its other role, cleans up extraction sessions; the constructor
 * decides the role, since store holds either a TileCache or an ExtractionQueue. get looks for the
 * tile file in the cache directory. On a miss it falls back to the tile store, which reports
 * downloading, missing, or a zip to unpack into a trimmed cache. When the tile matches the stored
 * position, get prefetches three neighbouring tiles on the position's side of the tile, then reads
 * the file's bytes. deleteSession removes a finished session's files in mode 0, or otherwise marks
 * the session with status 5.
 */
package app.oblanex;

import com.huawei.riemann.common.api.location.CityTileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import app.net.AppContextProvider;
import cluster.ClusterTree;
import tilecache.TileCache;
import tilecache.TileFileComparator;
import tilestore.TileStore;
import tileutils.Coordinate;
import tileutils.ZipUtils;
import util.LazyKt;

public final class TileFetcher implements TaxOfficeWatcher, CityTileCallback {
    public int sessionId;
    /**
     * In mode 0, deleteSession checks for a terminal state and deletes files; any other value only
     * marks the session. The first constructor also forwards it to TileCache.
     */
    public int mode;
    /**
     * Holds a TileCache for the first constructor and the ExtractionQueue for the other two. get
     * casts it to TileCache and rebuilds it when null.
     */
    public Object store;

    /**
     * Cache-backed instance for get; the mode is passed to the TileCache and later to its
     * TileStore.
     */
    public TileFetcher(int sessionId, int i) {
        this.mode = i;
        this.sessionId = sessionId;
        this.store = new TileCache(sessionId, i);
    }

    /**
     * Queue-backed instance in mode 1, so deleteSession only sets the session's status to 5.
     */
    public TileFetcher(ExtractionQueue extractionManager, int sessionId, int i) {
        this.mode = 1;
        this.store = extractionManager;
        this.sessionId = sessionId;
    }

    /**
     * Queue-backed instance in mode 0, the form DispatchRunnable enqueues, so deleteSession
     * performs the checked deletion.
     */
    public TileFetcher(ExtractionQueue extractionManager, int sessionId) {
        this.mode = 0;
        this.store = extractionManager;
        this.sessionId = sessionId;
    }

    /**
     * Returns null in every path. The only failure signal is the ExtractionException thrown for a
     * mode-0 session whose status is not 4, 5 or 6.
     */
    @Override
    public final Object deleteSession() {
        if (this.mode != 0) {
            ((ExtractionQueue) this.store).getSession(this.sessionId).state.status = 5;
            return null;
        }
        ExtractionQueue extractionManager = (ExtractionQueue) this.store;
        int sessionId = this.sessionId;
        TcknWatcher tcknWatcher = extractionManager.getSession(sessionId);
        int status = tcknWatcher.state.status;
        boolean terminal = true;
        // Statuses 4, 5 and 6 count as terminal. For example, status 2 leaves terminal false and
        // reaches the throw at the end.
        if (status != 5 && status != 6 && status != 4) {
            terminal = false;
        }
        if (terminal) {
            SessionStorage sessionStorage = extractionManager.storage;
            String packName = tcknWatcher.state.packName;
            int slice = tcknWatcher.slice;
            long versionCode = tcknWatcher.state.versionCode;
            // Existence is checked first, so SessionStorage.delete is only called for a main file
            // that is present.
            if (sessionStorage.mainFile(packName, slice, versionCode).exists()) {
                SessionStorage.delete(sessionStorage.mainFile(packName, slice, versionCode));
            }
            int finalStatus = tcknWatcher.state.status;
            // The extra file survives status 4 and is deleted only for status 5 or 6, again only
            // if it exists.
            if ((finalStatus == 5 || finalStatus == 6) && sessionStorage.extraFile(packName, slice, versionCode).exists()) {
                SessionStorage.delete(sessionStorage.extraFile(packName, slice, versionCode));
            }
            return null;
        }
        throw new ExtractionException(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionId)), sessionId);
    }

    /**
     * Returns null while the tile is still downloading. Returns an empty array when the tile does
     * not exist or cannot be read. Otherwise returns the file's bytes.
     */
    @Override
    public final byte[] get(long tileId) {
        // The cache and its store are both created on first use if absent, using this instance's
        // sessionId and mode.
        TileCache existingCache = (TileCache) this.store;
        if (existingCache == null) {
            this.store = new TileCache(this.sessionId, this.mode);
        }
        TileCache tileCache = (TileCache) this.store;
        if (tileCache.store == null) {
            tileCache.store = new TileStore(tileCache.sessionId, tileCache.mode);
        }
        LazyKt.logInfo("TileCacheManager", "Get files from the TileCache");
        String path = null;
        long currentTimeMillis = System.currentTimeMillis();
        // One pass over the cache directory finds the file named after the tile id and deletes
        // other files last modified more than 2592000000 ms (30 days) ago. The file matching the
        // id is never aged out here, and the scan stops at the first subdirectory.
        File[] cachedFiles = new File(tileCache.cacheDir).listFiles();
        if (cachedFiles != null) {
            for (File file : cachedFiles) {
                if (file.isDirectory()) {
                    break;
                }
                String name = file.getName();
                if (name.equals(String.valueOf(tileId))) {
                    path = androidx.lifecycle.p.k(androidx.activity.result.d_2.v(tileCache.cacheDir), File.separator, name);
                } else if (currentTimeMillis - file.lastModified() > 2592000000L) {
                    file.delete();
                }
            }
        }
        // On a cache miss, the store's reply state decides the outcome: 2 returns null, 3 returns
        // an empty array, and any other state supplies a zip path in result.path.
        if (path == null) {
            LazyKt.logInfo("TileCacheManager", "Get files from the StoreCache");
            ClusterTree result = tileCache.store.fetch(String.valueOf(tileId));
            int state = result.state;
            if (state == 2) {
                LazyKt.logInfo("TileCacheManager", "tile downloading.");
                return null;
            } else if (state == 3) {
                LazyKt.logInfo("TileCacheManager", "tile not exists.");
                return new byte[0];
            } else {
                String zipPath = (String) result.path;
                File[] listFiles = new File(tileCache.cacheDir).listFiles();
                // Before unpacking, a cache with four or more files is sorted by
                // TileFileComparator and cut to its first three. For example, six files lose
                // indexes 3 to 5.
                if (listFiles != null && listFiles.length >= 4) {
                    Arrays.sort(listFiles, new TileFileComparator());
                    for (int i = 0; i < listFiles.length; i++) {
                        if (i >= 3) {
                            listFiles[i].delete();
                        }
                    }
                }
                String targetDir = androidx.activity.result.d_2.v(tileCache.cacheDir).append(File.separator).toString();
                // A failed unzip is only logged and path is still set. If no file exists there,
                // the read below falls into the IOException branch and returns an empty array.
                if (!ZipUtils.unzip(zipPath, targetDir, String.valueOf(tileId))) {
                    LazyKt.logError("TileCacheManager", "Failed to unzip the file.");
                }
                path = targetDir + tileId;
            }
        }
        double latitude = TileStore.latitude;
        double longitude = TileStore.longitude;
        // Prefetching runs only when TileStore holds a position with both coordinates non-zero,
        // and b_2.h maps that position (longitude first) to the requested tile id.
        if (latitude != 0.0d && longitude != 0.0d && tileId == com.huawei.location.b_2.h(longitude, latitude)) {
            // Decode the tile id into the bounding box of the tile.
            long bits = Long.valueOf(tileId).longValue() << 5;
            double[] latRange = {-90.0d, 90.0d};
            double[] lonRange = {-180.0d, 180.0d};
            // After the 5-bit shift, the top five bits set the number of halvings. A value of 6
            // gives 13 halvings: 7 on longitude and 6 on latitude, since longitude goes first.
            int bitCount = ((int) (bits >>> 59)) * 2 + 1;
            int decoded = 0;
            boolean isLongitude = true;
            // Up to 12 groups of 5 bits are read, and each bit halves the longitude or latitude
            // range in turn. A set bit keeps the upper half and a clear bit keeps the lower half.
            // Both loops stop once bitCount halvings are done.
            for (int chunk = 1; chunk < 13; chunk++) {
                int value = (int) (bits >>> 59);
                bits <<= 5;
                for (int bit = 0; bit < 5; bit++) {
                    int mask = AppContextProvider.bitMasks[bit];
                    if (isLongitude) {
                        if ((value & mask) != 0) {
                            lonRange[0] = (lonRange[0] + lonRange[1]) / 2.0d;
                        } else {
                            lonRange[1] = (lonRange[0] + lonRange[1]) / 2.0d;
                        }
                    } else if ((value & mask) != 0) {
                        latRange[0] = (latRange[0] + latRange[1]) / 2.0d;
                    } else {
                        latRange[1] = (latRange[0] + latRange[1]) / 2.0d;
                    }
                    isLongitude = !isLongitude;
                    decoded++;
                    if (decoded >= bitCount) {
                        break;
                    }
                }
                if (decoded >= bitCount) {
                    break;
                }
            }
            // The tile's center is the midpoint of the two narrowed ranges.
            double centerLat = (latRange[0] + latRange[1]) / 2.0d;
            double centerLon = (lonRange[0] + lonRange[1]) / 2.0d;
            // Bearing from the tile center towards the current position.
            double centerLatRad = Math.toRadians(centerLat);
            double latRad = Math.toRadians(latitude);
            double deltaLonRad = Math.toRadians(longitude - centerLon);
            double sinDeltaLon = Math.sin(deltaLonRad);
            double bearingY = Math.cos(latRad) * sinDeltaLon;
            double cosCenterLat = Math.cos(centerLatRad);
            double sinLatCosCenter = Math.sin(latRad) * cosCenterLat;
            double sinCenterLat = Math.sin(centerLatRad);
            double cosLatSinCenter = Math.cos(latRad) * sinCenterLat;
            // Adding 360 and taking the remainder maps atan2's result from -180..180 into 0..360.
            // For example, -30 becomes 330.
            double bearing = (Math.toDegrees(Math.atan2(bearingY, sinLatCosCenter - Math.cos(deltaLonRad) * cosLatSinCenter)) + 360.0d) % 360.0d;
            double[] bearings;
            // The bearing selects a quadrant, and its three bearings span it; for example, 100
            // gives 90, 135 and 180. An out-of-range value yields no bearings, so there is no
            // prefetch.
            if (!(bearing < 0.0d) && !(bearing > 360.0d)) {
                if (0.0d <= bearing && bearing < 90.0d) {
                    bearings = new double[]{0.0d, 45.0d, 90.0d};
                } else if (90.0d <= bearing && bearing < 180.0d) {
                    bearings = new double[]{90.0d, 135.0d, 180.0d};
                } else if (180.0d <= bearing && bearing < 270.0d) {
                    bearings = new double[]{180.0d, 225.0d, 270.0d};
                } else {
                    bearings = new double[]{270.0d, 315.0d, 360.0d};
                }
            } else {
                LazyKt.logInfo("TileIdPrediction", "illegal degree, return null");
                bearings = new double[0];
            }
            // Points 500 m from the tile center along each bearing (Vincenty direct formula).
            Coordinate[] coordinateArr = new Coordinate[bearings.length];
            for (int index = 0; index < bearings.length; index++) {
                double azimuth = bearings[index];
                double distance = 500;
                double azimuthRad = Math.toRadians(azimuth);
                double sinAzimuth = Math.sin(azimuthRad);
                double cosAzimuth = Math.cos(azimuthRad);
                double tanU1 = Math.tan(Math.toRadians(centerLat)) * 0.996647189336d;
                double cosU1 = 1.0d / Math.sqrt(tanU1 * tanU1 + 1.0d);
                double sinU1 = tanU1 * cosU1;
                double sigma1 = Math.atan2(tanU1, cosAzimuth);
                double sinAlpha = cosU1 * sinAzimuth;
                double sinSqAlpha = sinAlpha * sinAlpha;
                double cosSqAlpha = 1.0d - sinSqAlpha;
                double uSq = 2.723316066819453E11d * cosSqAlpha / 4.0408299984087055E13d;
                double coefB = (((74.0d - 47.0d * uSq) * uSq + -128.0d) * uSq + 256.0d) * (uSq / 1024.0d);
                double sigmaStart = distance / (((((320.0d - 175.0d * uSq) * uSq + -768.0d) * uSq + 4096.0d) * (uSq / 16384.0d) + 1.0d)
                        * 6.3567523142E06d);
                double cos2SigmaM = 0.0d;
                double cosSigma = 0.0d;
                double sinSigma = 0.0d;
                double sigma = sigmaStart;
                // Iterates sigma until two successive values differ by at most 1e-12. Starting
                // previousSigma at 2π forces at least one pass, so cos2SigmaM, sinSigma and
                // cosSigma are filled in before they are used.
                for (double previousSigma = 6.283185307179586d; Math.abs(sigma - previousSigma) > 1e-12d; previousSigma = sigma, sigma = (((cos2SigmaM * 2.0d * cos2SigmaM
                        + -1.0d) * cosSigma - (4.0d * cos2SigmaM * cos2SigmaM + -3.0d) * ((sinSigma * 4.0d * sinSigma + -3.0d) * (coefB / 6.0d * cos2SigmaM)))
                        * (coefB / 4.0d) + cos2SigmaM) * (coefB * sinSigma) + sigmaStart) {
                    cos2SigmaM = Math.cos(sigma1 * 2.0d + sigma);
                    sinSigma = Math.sin(sigma);
                    cosSigma = Math.cos(sigma);
                }
                double sinU1SinSigma = sinU1 * sinSigma;
                double cosU1CosSigma = cosU1 * cosSigma;
                double latTerm = sinU1SinSigma - cosU1CosSigma * cosAzimuth;
                double destLatRad = Math.atan2(cosU1 * sinSigma * cosAzimuth + sinU1 * cosSigma, Math.sqrt(latTerm * latTerm + sinSqAlpha) * 0.996647189336d);
                double lambda = Math.atan2(sinAzimuth * sinSigma, cosU1CosSigma - sinU1SinSigma * cosAzimuth);
                double coefC = ((4.0d - cosSqAlpha * 3.0d) * 0.003352810664d + 4.0d) * (0.0002095506665d * cosSqAlpha);
                double destLon = Math.toDegrees(lambda - (((cos2SigmaM * 2.0d * cos2SigmaM + -1.0d) * (coefC * cosSigma) + cos2SigmaM) * (sinSigma * coefC) + sigma)
                        * ((1.0d - coefC) * 0.003352810664d * sinAlpha)) + centerLon;
                double destLat = Math.toDegrees(destLatRad);
                coordinateArr[index] = new Coordinate(destLat, destLon);
            }
            // Each predicted point becomes a tile id through b_2.h, passing longitude first as in
            // the position check above.
            Long[] tileIds = new Long[coordinateArr.length];
            for (int index = 0; index < coordinateArr.length; index++) {
                Coordinate coordinate = coordinateArr[index];
                tileIds[index] = com.huawei.location.b_2.h(coordinate.longitude, coordinate.latitude);
            }
            TileStore tileStore = tileCache.store;
            // The list can only be empty after an out-of-range bearing, because each of the other
            // cases yields three points.
            if (tileIds.length <= 0) {
                LazyKt.logInfo("TileStoreManager", "tileIdList is empty");
            } else {
                LazyKt.logInfo("TileStoreManager", "start preDownload Tile Zip File");
                for (int index = 0; index < tileIds.length; index++) {
                    long predictedId = tileIds[index].longValue();
                    // The fetch results are discarded; these calls serve only the predownload
                    // logged above.
                    tileStore.fetch(String.valueOf(predictedId));
                }
            }
        }
        byte[] bytes = new byte[0];
        try {
            // Reads the whole file in one call, with the buffer sized by available(). If read
            // reports 0 bytes, such as for an empty file, the result stays an empty array.
            FileInputStream fileInputStream = new FileInputStream(new File(path));
            try {
                byte[] buffer = new byte[fileInputStream.available()];
                if (fileInputStream.read(buffer) != 0) {
                    bytes = buffer;
                }
            } catch (Throwable error) {
                // On failure, the stream is closed and any close error is attached to the original
                // as suppressed before rethrowing, matching try-with-resources.
                try {
                    fileInputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            fileInputStream.close();
        } catch (IOException e) {
            LazyKt.logError("FileUtils", "getByteFrom IOException");
            bytes = new byte[0];
        }
        LazyKt.logInfo("TileCacheManager", "get tile byte length is: " + bytes.length);
        return bytes;
    }
}
