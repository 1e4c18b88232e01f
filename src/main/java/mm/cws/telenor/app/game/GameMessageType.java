/*
 * Lists four kinds of game message and also keeps them in an entries collection built from
 * values().
 */
package mm.cws.telenor.app.game;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

enum GameMessageType {
    Congratulation,
    BestWishes,
    EmployeeBlock,
    Others;

    private static final EnumEntries<GameMessageType> entries = EnumEntriesKt.enumEntries(values());
}
