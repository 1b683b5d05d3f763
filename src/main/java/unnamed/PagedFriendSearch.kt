/*
 * Scrolls one of two pagers to the item that matches the chosen FriendFilter mode. Each branch
 * returns without scrolling when the list it depends on is empty or the target cannot be found.
 * EntryLookup separately resolves ids to repository entries.
 */
package unnamed

import com.calnovik.discord.DiscordFriend

class PagedFriendSearch(
    private val mode: FriendFilter,
    private val list: List<*>,
    private val extra: Pager,
    private var offset: Int,
    private var primary: List<DiscordFriend>,
    private var secondary: List<DiscordFriend>,
    private var tertiary: List<DiscordFriend>,
    private val pager: Pager,
    private val count7: Int,
    private val index: Int
) {
    suspend fun run() {
        when (mode) {
            FriendFilter.Dingus -> {
                if (primary.isEmpty()) return

                // This local shadows the index property. When secondary has items, tertiary.size +
                // 2 rows come first. count7 is capped at primary's last index, so tertiary 3,
                // count7 9 and five primaries give 5 + 4 = 9.
                var index = if (secondary.isEmpty()) 0 else tertiary.size + 2
                index += if (count7 > primary.lastIndex) primary.lastIndex else count7

                pager.scrollToItem(index)
            }
            FriendFilter.YesDingus -> {
                if (secondary.isEmpty()) return
                pager.scrollToItem(0)
            }
            FriendFilter.NoDingus -> {
                if (secondary.isEmpty()) return
                val selected = secondary.elementAtOrNull(index)
                // Matches the selected secondary friend by id; the pager position is one past its
                // index in tertiary.
                val t = tertiary.indexOfFirst {
                    it.id == selected?.id
                }
                if (t < 0) return

                pager.scrollToItem(t + 1)
            }
            FriendFilter.UsedChains -> {
                if (list.isEmpty()) return
                val target = if (offset > list.lastIndex) {
                    list.lastIndex
                } else offset
                extra.scrollToItem(target)
            }
            else -> Unit
        }
    }
}

class EntryLookup(
    private val ids: List<Long>,
    private val repository: EntryRepository,
    private val query: EntryQuery
) {
    suspend fun run(): List<Entry> {
        // Ids without a matching entry are dropped, and the other entries keep their id order.
        return ids.mapNotNull { repository.dao.find(query, it) }
    }
}
