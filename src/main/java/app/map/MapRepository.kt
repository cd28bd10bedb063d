/*
 * Serves branch, ATM and bank icon lists for a numbered map area, choosing per area between the
 * local store and the remote request manager. The downloaded-area sets in SecurePrefs decide the
 * source: RemoteAtmHandler and RemoteBranchHandler fill the local DB and add the area id after a
 * remote load, so a later call for the same id reads locally. getBankIconList fetches remotely,
 * stores the icons in the background and caches their images, while the updateMap flag records
 * whether the last icon fetch failed.
 */
package app.map

import com.lantefen.mobil.BuildConfig
import android.content.Context
import com.lantefen.mobil.core.network.MapRequestManager
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.network.bexrequests.MapRequest
import com.lantefen.mobil.core.network.bexresponses.BankIconListResponse
import com.lantefen.mobil.core.persistence.AtmModel
import com.lantefen.mobil.core.persistence.BranchModel
import app.support.ImageFileCache
import app.support.SecurePrefs
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MapRepository(
   val context: Context,
   val mapRequestManager: MapRequestManager,
   val localService: LocalMapService,
   val sharedPrefUtil: SecurePrefs
) {
   /**
    * Area boxes keyed by id, filled in init and read by the ATM and branch fetches and by
    * findMapRequestIndex.
    */
   private var mapRequests: HashMap<Int,MapRequest> =
      HashMap()

   // Map areas keyed by id, each bounded by two corner coordinates
   init {
      mapRequests = HashMap()
      mapRequests[1] = MapRequest("42.00843517489443", "28.196805753699095", "40.51381041335206", "25.646989558890596")
      mapRequests[2] = MapRequest("41.618022921548544", "30.36602087352685", "40.59154942212481", "27.77324743602685")
      mapRequests[3] = MapRequest("42.040733317819225", "36.69975519005948", "40.220418006638475", "30.151903627559477")
      mapRequests[4] = MapRequest("42.02441281332958", "44.67582940880948", "39.90089468308163", "36.28227472130948")
      mapRequests[5] = MapRequest("40.66396559280516", "27.966397644536528", "37.662867455040804", "25.561353127686516")
      mapRequests[6] = MapRequest("40.69975511657719", "30.364599185959378", "37.7469571849189", "27.823593603280756")
      mapRequests[7] = MapRequest("40.42407474574184", "36.480820165780756", "37.816421605294245", "30.020859228280756")
      mapRequests[8] = MapRequest("38.007111921768875", "31.910507665780642", "35.677510301132365", "25.593368993905642")
      mapRequests[9] = MapRequest("38.007111921768875", "37.21690415015564", "35.686434133939635", "31.657822118905642")
      mapRequests[10] = MapRequest("35.802353092931845", "34.95921372046814", "34.52709733573194", "31.807331950169328")
      mapRequests[11] = MapRequest("40.06542421541307", "45.11226356116367", "36.46101575238419", "35.905720592413786")
   }

   /**
    * Only the source returned below carries RemoteAtmHandler, which stores the remote result and
    * marks the area loaded. The local source takes no area, so it yields every ATM in the local
    * DB. Example: loaded areas {3} and requestId 5 give area 5's remote list zipped with all
    * stored ATMs.
    */
   fun getAtmList(requestId: Int): Observable<List<AtmModel>> {
      val localAtmList = localService.getAtmList().filter(LocalAtmNonEmptyPredicate).toObservable().
         doOnNext(LocalAtmDispatchLogger).
         doOnError(LocalAtmErrorHandler)

      // The !! throws NullPointerException for any id without a box, before any source is
      // returned.
      val mapRequest = mapRequests[requestId]!!
      val scheduler = Schedulers.io()
      val remoteAtmList = mapRequestManager
         .getAtms(mapRequest)
         .map(AtmResponseMapper)
         .subscribeOn(scheduler).observeOn(scheduler)
         .doOnNext(RemoteAtmHandler(this, requestId))
         .doOnError(RemoteAtmErrorHandler)

      // Loaded areas come from the local DB, otherwise the remote list is used (merged with local data if any area was loaded)
      return when {
         // An already loaded area is served from the local DB alone; with an empty DB this source
         // completes without emitting.
         sharedPrefUtil.getDownloadedAtmAreas().contains(requestId) -> localAtmList
         // With no loaded area the remote list is returned as is; otherwise defaultIfEmpty lets
         // the zip still emit remote plus local when the local DB is empty.
         sharedPrefUtil.getDownloadedAtmAreas().isEmpty() -> remoteAtmList
         else -> remoteAtmList.zipWith(localAtmList.defaultIfEmpty(emptyList<AtmModel>()), { remote: List<AtmModel>, local: List<AtmModel> -> remote + local })
      }
   }

   /**
    * Each emitted icon list starts a separate background insert and caches the icon and logo
    * images under "icon_" and "logo_" plus the icon id, passing the current updateMap flag to
    * cacheImage.
    */
   fun getBankIconList(): Observable<List<BankIcon>> {
      val remoteBankIconDisposable = mapRequestManager
         .getBankIconList()
         .map (BankIconListMapper)
         .doOnNext { bankIconList ->
            "Dispatching ${bankIconList.size} bankIcon from remote DB...".getLog("Repository")
            val scheduler = Schedulers.io()
            Observable.fromCallable { localService.insertBankIcons(bankIconList) }
               .subscribeOn(scheduler)
               .observeOn(scheduler)
               .subscribe(BankIconInsertLogger(bankIconList), BankIconErrorHandler)
            for (urlIcon in bankIconList) {
               // trimEnd strips trailing slashes from the base, so a base ending in "/" plus a
               // path starting with "/" joins with one slash.
               val iconUrl = BuildConfig.MAP_URL.trimEnd('/') + urlIcon.iconPath
               val imageName = "icon_" + urlIcon.id
               ImageFileCache.cacheImage(context, iconUrl, imageName, sharedPrefUtil.getUpdateMap())
               val logoUrl = BuildConfig.MAP_URL.trimEnd('/') + urlIcon.logoPath
               val logoName = "logo_" + urlIcon.id
               ImageFileCache.cacheImage(context, logoUrl, logoName, sharedPrefUtil.getUpdateMap())
            }
         }
         .doOnError {
            // A failed fetch leaves updateMap true, so the next fetch passes true to cacheImage.
            sharedPrefUtil.setUpdateMap(true)
         }
         .doOnComplete {
            sharedPrefUtil.setUpdateMap(false)
         }
      return remoteBankIconDisposable
   }

   /**
    * Reads stored icons; an empty table completes without emitting, so callers see no list rather
    * than an empty one.
    */
   fun getLocalBankIconList(): Observable<List<BankIcon>> {
      return localService.getBankIconList().filter(LocalBankIconNonEmptyPredicate).toObservable().
         doOnNext (LocalBankIconDispatchLogger).
         doOnError (LocalBankIconErrorHandler)
   }

   /**
    * Same source choice as getAtmList; SwallowZipError is attached to whichever source is picked,
    * logs the message, and the error still reaches the subscriber.
    */
   fun getBranchList(requestId:Int): Observable<List<BranchModel>> {
      val localBranchListingSource = localService.getBranchList().filter(LocalBranchNonEmptyPredicate).toObservable().doOnNext(LocalBranchDispatchLogger).doOnError(LocalBranchErrorHandler)
      val scheduler = Schedulers.io()
      val remoteBranchListingSource = mapRequestManager.getBranchs(mapRequests[requestId]!!).map(BranchResponseMapper)
         .subscribeOn(scheduler).observeOn(scheduler).doOnNext(RemoteBranchHandler(this, requestId)).doOnError(RemoteBranchErrorHandler)
      return when {
         sharedPrefUtil.getDownloadedBranchAreas().contains(requestId) -> localBranchListingSource
         sharedPrefUtil.getDownloadedBranchAreas().isEmpty() -> remoteBranchListingSource
         else -> remoteBranchListingSource.zipWith(localBranchListingSource.defaultIfEmpty(emptyList<BranchModel>()), { remote: List<BranchModel>, local: List<BranchModel> -> remote + local })
      }.doOnError(SwallowZipError)
   }

   /**
    * Returns the first id whose box strictly contains the point, with latitude2/longitude2 as
    * lower and latitude1/longitude1 as upper bounds. Example: 41.0, 27.0 lies inside box 1 (40.51
    * to 42.01, 25.65 to 28.20) and returns 1. Points on a border or outside every box fall through
    * to 2.
    */
   fun findMapRequestIndex(latitude:Double,longitude:Double):Int{
      val countSelectedArea = mapRequests.keys.size
      // Ids must run contiguously from 1, since each id in 1..size is dereferenced with !!.
      for (i in 1..countSelectedArea){
         if(latitude > mapRequests[i]!!.latitude2!!.toDouble() && latitude < mapRequests[i]!!.latitude1!!.toDouble()){
            if(longitude > mapRequests[i]!!.longitude2!!.toDouble() && longitude < mapRequests[i]!!.longitude1!!.toDouble())
               return i
         }
      }
      // area 2 is used when no area contains the location
      return 2
   }

   /**
    * Unwraps resultList as the map step of getBankIconList.
    */
   object BankIconListMapper : (BankIconListResponse) -> List<BankIcon> {
      override fun invoke(response: BankIconListResponse): List<BankIcon> {
         return response.resultList
      }
   }

   /**
    * Lets only non-empty stored icon lists through getLocalBankIconList.
    */
   object LocalBankIconNonEmptyPredicate : (List<BankIcon>) -> Boolean {
      override fun invoke(list: List<BankIcon>): Boolean {
         return list.isNotEmpty()
      }
   }

   object LocalBankIconDispatchLogger : (List<BankIcon>) -> Unit {
      override fun invoke(list: List<BankIcon>) {
         "Dispatching ${list.size} bankIcon from locale DB...".getLog("Repository")
      }
   }

   /**
    * Discards local icon read errors without logging them.
    */
   object LocalBankIconErrorHandler : (Throwable) -> Unit{
      override fun invoke(p0: Throwable) {
      }
   }

   /**
    * As a doOnError callback it only logs localizedMessage; it does not stop the error.
    */
   object SwallowZipError : (Throwable) -> Unit {
      override fun invoke(t: Throwable) {
         "Error on zip :: ${t.localizedMessage}".getLog("Repository")
      }
   }
}
