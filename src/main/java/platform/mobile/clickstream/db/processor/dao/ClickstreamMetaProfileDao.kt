/*
 * Room data access for meta and profile records. Inserts replace any row with the same key, and
 * reads fetch either a row by id or the row with the highest id. Each read returns null when no
 * row matches.
 */
package platform.mobile.clickstream.db.processor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import platform.mobile.clickstream.db.processor.entities.MetaDBEntity
import platform.mobile.clickstream.db.processor.entities.ProfileDBEntity

@Dao
abstract class ClickstreamMetaProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMeta(meta: MetaDBEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProfile(profile: ProfileDBEntity?)

    /**
     * The latest row is the one with the highest metaId, not the one with the newest time.
     */
    @Query("SELECT * FROM MetaDBEntity ORDER BY metaId DESC LIMIT 1")
    abstract fun getLatestMeta(): MetaDBEntity?

    @Query("SELECT * FROM MetaDBEntity where metaId = :metaId")
    abstract fun getMetaById(metaId: Int): MetaDBEntity?

    @Query("SELECT * FROM ProfileDBEntity ORDER BY profileId DESC LIMIT 1")
    abstract fun getLatestProfile(): ProfileDBEntity?

    @Query("SELECT * FROM ProfileDBEntity where profileId = :profileId")
    abstract fun getProfileById(profileId: Int): ProfileDBEntity?

    @Query("DELETE FROM MetaDBEntity")
    abstract fun deleteAllMeta()

    @Query("DELETE FROM ProfileDBEntity")
    abstract fun deleteAllProfiles()

    companion object
}
