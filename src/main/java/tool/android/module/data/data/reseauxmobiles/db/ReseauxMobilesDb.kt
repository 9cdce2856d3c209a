/*
 * Room database of mobile-network reference data (operators, zones, SIM-to-network rows,
 * technology lists and server status) that reshapes rows into the API config model classes.
 * getInstance lazily builds one shared instance: it opens the existing file, or seeds a fresh
 * install from a bundled asset database. importFromFile closes and deletes that file and rebuilds
 * the instance from a supplied database file. The technology methods group flat rows by type,
 * getServerStatus turns the single status row into a ServerStatus, and getZones folds SIM rows
 * into a zone, operator, SIM and network tree.
 */
package tool.android.module.data.data.reseauxmobiles.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log.Logger
import app.model.OperatorEntity
import app.model.OperatorPerZoneEntity
import app.model.TechnoSupportEntity
import app.model.StatusEntity
import app.model.TechnoDataEntity
import app.model.ZoneEntity
import app.source.EntryListProvider
import app.source.IndexedSource
import app.source.ItemListProvider
import app.source.ItemSource
import app.source.Lookup
import app.source.StatusHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Operator
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Param
import tool.android.module.data.domain.model.reseauxmobiles.api.config.ServerStatus
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Sim
import tool.android.module.data.domain.model.reseauxmobiles.api.config.TechnosParamsByType
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Techno

/**
 * No migrations are supplied, and every builder below enables destructive fallback, so an on-disk
 * file at another version is discarded instead of migrated.
 */
@Database(
    entities = [OperatorEntity::class,
        StatusEntity::class,
        TechnoDataEntity::class,
        TechnoSupportEntity::class,
        OperatorPerZoneEntity::class,
        ZoneEntity::class],
    version = 2,
    exportSchema = true
)
abstract class ReseauxMobilesDb : RoomDatabase() {
    abstract fun statusDao(): StatusHolder
    abstract fun operatorDao(): Lookup
    abstract fun zoneDao(): IndexedSource
    abstract fun simDao(): ItemSource
    abstract fun technoDao(): ItemListProvider
    abstract fun technoDaoFallback(): EntryListProvider

    /**
     * Reads the fallback entries and groups them by type; groupBy keeps the first-appearance order
     * of types and the row order within each type. For example, rows (1,2G,GSM), (2,4G,LTE),
     * (3,2G,EDGE) give [2G: GSM, EDGE] and [4G: LTE]. An empty table yields an empty list.
     */
    fun getTechnoParamsListFromGroups(): ArrayList<TechnosParamsByType>{
        val technoParamsList = ArrayList<TechnosParamsByType>()
        val technosList = ArrayList<Techno>()
        technoDaoFallback().getEntries().forEach { technoSupport ->
            technosList.add(Techno(technoSupport.technoId,technoSupport.type, technoSupport.name))
        }
        val technosMap = technosList.groupBy { it.type }
        technosMap.forEach { (type, technos) ->
            val technoParams = TechnosParamsByType(type)
            technos.forEach { techno ->
                technoParams.technos.add(Param(techno.techno_id, techno.nom))
            }
            technoParamsList.add(technoParams)
        }

        return technoParamsList
    }
    /**
     * Same grouping as the method above, but fed from technoDao instead of technoDaoFallback.
     */
    fun getTechnoParamsList(): ArrayList<TechnosParamsByType>{
        val technoParamsList = ArrayList<TechnosParamsByType>()
        val technosList = ArrayList<Techno>()
        technoDao().getItems().forEach { technoData ->
            technosList.add(Techno(technoData.technoId,technoData.type, technoData.name))
        }
        val technosMap = technosList.groupBy { it.type }
        technosMap.forEach { (type, technos) ->
            val technoParams = TechnosParamsByType(type)
            technos.forEach { techno ->
                technoParams.technos.add(Param(techno.techno_id, techno.nom))
            }
            technoParamsList.add(technoParams)
        }

        return technoParamsList
    }

    /**
     * Returns null when there is no status row. The three dates must be dd/MM/yyyy text, because
     * parse throws ParseException on anything else. updatedAt is in seconds and is scaled to
     * Date's milliseconds, so 1604361600 becomes 1604361600000. The status label and archive name
     * are fixed strings.
     */
    fun getServerStatus(): ServerStatus? {
        return statusDao().getStatus()?.let {record ->
            ServerStatus(
                "RUNNING offline",
                record.minClientVersion,
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(record.anfrUpdate)!!,
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(record.lfiUpdate)!!,
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(record.obsUpdate)!!,
                Date(record.updatedAt * 1000),
                "offline_db_v3.zip"
            )
        }
    }

    /**
     * Single pass that keeps the zone, operator and SIM currently being filled. Each row is
     * compared with them from the outermost level inward, and the first level whose id differs
     * starts new nodes from that level down. Rows sharing a zone, operator or SIM must be
     * adjacent; a later repeat creates a second node. For example, (z1,o1,s1,n1), (z1,o1,s1,n2),
     * (z1,o2,s3,n4) gives z1 with o1{s1: n1, n2} and o2{s3: n4}.
     */
    fun getZones(): ArrayList<Zone> {
        val list = ArrayList<Zone>()
        var currentZone: Zone? = null
        var currentOperator: Operator? = null
        var currentSim: Sim? = null
        simDao().getAll().forEach { operatorPerZone ->
            if ((currentZone?.id ?: -1) != operatorPerZone.zoneId){
                // If the lookup returns null, currentZone is null: there is no zone, and none of the
                // following operators attach to it.
                currentZone = null
                zoneDao().get(operatorPerZone.zoneId)?.let { zone ->
                    currentZone = Zone(zone.id, zone.desc, zone.centerLon.toDouble(),
                        zone.centerLat.toDouble(), zone.defaultZoom)
                    list.add(currentZone!!)
                }
                // If the operator lookup fails, the SIM built below attaches to nothing and its
                // network is dropped; later rows repeat the lookup because a null operator never
                // matches.
                currentOperator = null
                operatorDao().findById(operatorPerZone.operatorId)?.let { operator ->
                    currentOperator = Operator(operator.id, operator.desc, Integer.parseInt(operator.color.removePrefix("#"), 16), operator.logo)
                    currentZone?.operators?.add(currentOperator!!)
                }
                currentSim = Sim(operatorPerZone.simId)
                currentOperator?.sims?.add(currentSim!!)
                currentSim?.networks?.add(Param(operatorPerZone.networkId, operatorPerZone.networkName))

            }
            else if((currentOperator?.id ?: -1L) != operatorPerZone.operatorId){
                currentOperator = null
                operatorDao().findById(operatorPerZone.operatorId)?.let {
                    currentOperator = Operator(it.id, it.desc, Integer.parseInt(it.color.removePrefix("#"), 16), it.logo)
                    currentZone?.operators?.add(currentOperator!!)
                }

                currentSim = Sim(operatorPerZone.simId)
                currentOperator?.sims?.add(currentSim!!)
                currentSim?.networks?.add(Param(operatorPerZone.networkId, operatorPerZone.networkName))
            }
            else if((currentSim?.id ?: -1L) != operatorPerZone.simId){
                currentSim = Sim(operatorPerZone.simId)
                currentOperator?.sims?.add(currentSim!!)
                currentSim?.networks?.add(Param(operatorPerZone.networkId, operatorPerZone.networkName))
            }
            else{
                // Same SIM as the previous row, so only one more network is appended.
                currentSim?.networks?.add(Param(operatorPerZone.networkId, operatorPerZone.networkName))
            }
        }
        // Move the first operator with id -1 to the end of each zone's list
        list.forEach { zone ->
            var operatorIndex = -1
            var count = 0
            for(operator in zone.operators){
                if(operator.id != -1L){
                    count++
                }
                else{
                    operatorIndex = count
                    break
                }
            }
            if(operatorIndex != -1){
                // removeAt returns the removed operator, which add then appends at the end.
                zone.operators.add(zone.operators.removeAt(operatorIndex))
            }
        }
        return list
    }

    companion object {
        /**
         * Makes a write by one thread visible to the unlocked null check in other threads.
         */
        @Volatile
        private var INSTANCE: ReseauxMobilesDb? = null
        private const val DATABASE_NAME = "reseaux_mobiles_2.db"
        private const val DATABASE_ASSETS = "database/offline_db_v3_20201103.db"

        fun getInstance(context: Context): ReseauxMobilesDb{
            // Fast path without the lock once the instance exists.
            if(INSTANCE == null){
                synchronized(ReseauxMobilesDb::class){
                    // another thread may have built it while this one waited for the lock
                    if (INSTANCE != null) return INSTANCE as ReseauxMobilesDb
                    // databaseList names this app's private databases; the file's presence decides
                    // whether the bundled asset is copied in.
                    val databases = context.databaseList()
                    if (databases.contains(DATABASE_NAME)) {
                        Logger.logger.log("Get existing ReseauxMobilesDb")
                        val builder = Room.databaseBuilder(context.applicationContext,
                            ReseauxMobilesDb::class.java, DATABASE_NAME)
                        builder.fallbackToDestructiveMigration()
                        builder.addCallback(callback)
                        INSTANCE = builder.build()
                    } else {
                        Logger.logger.log("Get ReseauxMobilesDb from assets")
                        val builder = Room.databaseBuilder(context.applicationContext,
                            ReseauxMobilesDb::class.java, DATABASE_NAME)
                        builder.fallbackToDestructiveMigration()
                        // Room copies the asset into place only when the database file does not
                        // exist yet.
                        builder.createFromAsset(DATABASE_ASSETS)
                        builder.addCallback(callback)
                        INSTANCE = builder.build()
                    }
                }
            }
            return INSTANCE as ReseauxMobilesDb
        }

        /**
         * Replaces the on-disk database with the contents of file. The open instance is closed
         * before deleteDatabase removes the file and its journal, and the rebuilt instance copies
         * the file in on first open.
         */
        fun importFromFile(context: Context, file: File) {
            val databases = context.databaseList()
            if (databases.contains(DATABASE_NAME)) {
                if (INSTANCE != null && INSTANCE!!.isOpen) {
                    if (INSTANCE != null && INSTANCE!!.isOpen) {
                        INSTANCE!!.close()
                    }
                }
                context.deleteDatabase(DATABASE_NAME)
            }
            Logger.logger.log("Get ReseauxMobilesDb from file " + file.absolutePath)
            val builder = Room.databaseBuilder(context.applicationContext,
                ReseauxMobilesDb::class.java, DATABASE_NAME)
            builder.fallbackToDestructiveMigration()
            builder.createFromFile(file)
            builder.addCallback(callback)
            // Lets Room propagate table invalidations between instances that open the same file.
            builder.enableMultiInstanceInvalidation()
            INSTANCE = builder.build()
            // Room opens the database lazily, so this query forces the copy from file to happen
            // now rather than at the first later use.
            INSTANCE?.statusDao()?.getStatus()
            // INSTANCE is already non-null here, so getInstance returns the same object without
            // rebuilding.
            INSTANCE = getInstance(context)
        }

        /**
         * Shared by every builder; it only logs the create, open and destructive-migration events.
         */
        private val callback: Callback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                Logger.logger.log("ReseauxMobilesDb onCreate")
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                Logger.logger.log("ReseauxMobilesDb onOpen")
            }


            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                Logger.logger.log("ReseauxMobilesDb onDestructiveMigration")
            }
        }
    }
}
