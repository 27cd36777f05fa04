/*
 * Defines the Room table QM_SETTING. Each row is keyed by a string id and holds an optional value,
 * account id and type; the account id defaults to "-1" and the type to -1.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "QM_SETTING",
    indices = [
        Index(
            value = ["id"]
        )
    ]
)
data class QmSettingEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = "",
    @ColumnInfo(name = "val")
    var value: String? = null,
    @ColumnInfo(name = "accountid")
    var accountid: String? = "-1",
    @ColumnInfo(name = "type")
    var type: Int? = -1
)
