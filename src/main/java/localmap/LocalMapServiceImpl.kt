package localmap

import android.database.Cursor
import app.map.LocalMapService
import com.lantefen.mobil.core.network.bexdomain.BankIcon
import com.lantefen.mobil.core.network.bexdomain.MapModel
import com.lantefen.mobil.core.persistence.AtmModel
import com.lantefen.mobil.core.persistence.BranchModel
import com.lantefen.mobil.core.persistence.MapDB
import io.reactivex.Single
import sqldb.SqlDatabase

/**
 * The map DAO over MapDB's tables: inserts replace rows with the same key, and the getters read
 * whole tables. The longitude/latitude columns hold MapModel.mLongitude/mLatitude.
 */
class LocalMapServiceImpl(private val db: MapDB) : LocalMapService {

    private fun database(): SqlDatabase = db.getOpenHelper().getDatabase()

    /**
     * Branches and ATMs share one column layout. The table name is spliced into the SQL, so only
     * the fixed names mapBranch and mapAtm are passed.
     */
    private fun insertModels(table: String, models: List<MapModel>) {
        val sql = "INSERT OR REPLACE INTO `$table` (`bankId`,`city`,`district`,`address`,`longitude`,`latitude`,`type`) VALUES (?,?,?,?,?,?,?)"
        inTransaction { d ->
            for (m in models) d.execSQL(sql, arrayOf(m.bankId, m.city, m.district, m.address, m.mLongitude, m.mLatitude, m.type))
        }
    }

    /**
     * Commits only when block returns normally. An exception skips setTransactionSuccessful, so
     * endTransaction rolls back the whole batch. An empty list commits nothing.
     */
    private fun inTransaction(block: (SqlDatabase) -> Unit) {
        val d = database()
        d.beginTransaction()
        try {
            block(d)
            d.setTransactionSuccessful()
        } finally {
            d.endTransaction()
        }
    }

    override fun insertBranches(branchs: List<BranchModel>) = insertModels("mapBranch", branchs)

    override fun insertAtms(atms: List<AtmModel>) = insertModels("mapAtm", atms)

    override fun insertBankIcons(bankIcons: List<BankIcon>) {
        val sql = "INSERT OR REPLACE INTO `bankIcon` (`id`,`name`,`iconPath`,`logoPath`) VALUES (?,?,?,?)"
        inTransaction { d ->
            for (icon in bankIcons) d.execSQL(sql, arrayOf(icon.id, icon.name, icon.iconPath, icon.logoPath))
        }
    }

    /**
     * The query runs when the Single is subscribed to, not when this is called. use closes the
     * cursor even when a row throws.
     */
    private fun <T : MapModel> readModels(table: String, create: () -> T): Single<List<T>> = Single.fromCallable {
        val list = ArrayList<T>()
        database().query("SELECT * FROM `$table`", null).use { c ->
            while (c.moveToNext()) {
                list.add(create().apply {
                    // bankId, longitude and latitude become "" when the column is missing or NULL;
                    // the other fields stay null.
                    bankId = c.text("bankId") ?: ""
                    city = c.text("city")
                    district = c.text("district")
                    address = c.text("address")
                    mLongitude = c.text("longitude") ?: ""
                    mLatitude = c.text("latitude") ?: ""
                    type = c.text("type")
                })
            }
        }
        list
    }

    /**
     * A missing column (index -1) and an SQL NULL both give null instead of throwing.
     */
    private fun Cursor.text(column: String): String? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }

    override fun getBranchList(): Single<List<BranchModel>> = readModels("mapBranch") { BranchModel() }

    override fun getAtmList(): Single<List<AtmModel>> = readModels("mapAtm") { AtmModel() }

    override fun getBankIconList(): Single<List<BankIcon>> = Single.fromCallable {
        val list = ArrayList<BankIcon>()
        database().query("SELECT * FROM `bankIcon`", null).use { c ->
            while (c.moveToNext()) {
                // A missing or NULL id becomes ""; the other fields may be null.
                list.add(BankIcon(c.text("id") ?: "", c.text("name"), c.text("iconPath"), c.text("logoPath")))
            }
        }
        list
    }
}
