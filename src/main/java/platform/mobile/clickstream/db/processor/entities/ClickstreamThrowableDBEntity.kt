/*
 * Room row for one throwable of a crash. crashId links it to a crash, and nestedOrder sets its
 * place when it is read back.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ClickstreamThrowableDBEntity(
    @PrimaryKey(autoGenerate = true)
    var ownId: Long = 0,
    var crashId: Long = 0,
    var crashAction: String = "",
    var message: String? = null,
    var nestedOrder: Int = 0
)
