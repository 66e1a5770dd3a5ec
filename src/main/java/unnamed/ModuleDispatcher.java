/*
 * Routes integer command codes to modules: dispatch finds the first entry of ranges whose
 * inclusive bounds hold the code, looks up that entry's module id in modules under the class lock,
 * and calls that module's execute with the code and arguments. The range table is fixed in the
 * static initializer. modules starts empty, so dispatch returns null for every code until a module
 * is stored under the matching id. Every failure, from an unmatched code to an exception inside a
 * module, also comes back as null.
 */
package unnamed;

import android.util.SparseArray;

import java.util.concurrent.TimeUnit;

public class ModuleDispatcher {
    public static SparseArray<CommandModule> modules;
    public static ModuleRange[] ranges;

    /**
     * Each call rescans ranges from the start; no code-to-module result is cached.
     */
    public static Object dispatch(int code, Object... params)  {
        try {
            ModuleRange[] moduleRanges = ModuleDispatcher.ranges;
            int moduleId = 0;
            // Entries are checked in array order and the first match wins, so where entries
            // overlap the earlier one decides; e.g. code 1114112 misses the first entry, which
            // ends at 1114111, and maps to module 2.
            for (ModuleRange range : moduleRanges) {
                if (range.startCode <= code && code <= range.endCode) {
                    moduleId = range.moduleId;
                    break;
                }
            }
            // Id 0 means no range matched; the exception is caught below, so unknown codes, e.g.
            // 1270000 in the gap between modules 20 and 22, return null like any other failure.
            if (moduleId == 0) {
                throw new RuntimeException("Unknow Commander Module!");
            }
            CommandModule module;
            // Only the lookup is locked; execute runs outside the lock, so several threads can be
            // inside modules at once.
            synchronized (ModuleDispatcher.class) {
                module = modules.get(moduleId);
            }
            if (module == null) {
                return null;
            }
            return module.execute(code, params);
        } catch (Exception e) {
            return null;
        }
    }

    public static final class ModuleRange {
        public int startCode;
        public int endCode;
        public int moduleId;

        public ModuleRange(int startCode, int endCode, int moduleId) {
            this.startCode = startCode;
            this.endCode = endCode;
            this.moduleId = moduleId;
        }
    }

    static {
        TimeUnit.MINUTES.toMillis(1);
        ModuleDispatcher.modules = new SparseArray<>();
        // The first entry spans 65536 codes and the others 8192 each; ids missing from the table,
        // such as 21, have no codes.
        ModuleDispatcher.ranges = new ModuleRange[]{
                new ModuleRange(1048576, 1114111, 1),
                new ModuleRange(1114112, 1122303, 2),
                new ModuleRange(1122304, 1130495, 3),
                new ModuleRange(1130496, 1138687, 4),
                new ModuleRange(1138688, 1146879, 5),
                new ModuleRange(1146880, 1155071, 6),
                new ModuleRange(1155072, 1163263, 7),
                new ModuleRange(1163264, 1171455, 8),
                new ModuleRange(1171456, 1179647, 9),
                new ModuleRange(1179648, 1187839, 10),
                new ModuleRange(1187840, 1196031, 11),
                new ModuleRange(1196032, 1204223, 12),
                new ModuleRange(1204224, 1212415, 13),
                new ModuleRange(1212416, 1220607, 14),
                new ModuleRange(1220608, 1228799, 15),
                new ModuleRange(1228800, 1236991, 16),
                new ModuleRange(1236992, 1245183, 17),
                new ModuleRange(1245184, 1253375, 18),
                new ModuleRange(1253376, 1261567, 19),
                new ModuleRange(1294336, 1302527, 24),
                new ModuleRange(1261568, 1269759, 20),
                new ModuleRange(1277952, 1286143, 22),
                new ModuleRange(1286144, 1294335, 23),
                new ModuleRange(1302528, 1310719, 32),
                new ModuleRange(1433600, 1441791, 28),
                new ModuleRange(1441792, 1449983, 29),
                new ModuleRange(1515520, 1523711, 30),
                new ModuleRange(1310720, 1318911, 26),
                new ModuleRange(1318912, 1327103, 27),
                new ModuleRange(1572864, 1581055, 33),
                new ModuleRange(1581056, 1589247, 34),
                new ModuleRange(1589248, 1597439, 35),
                new ModuleRange(1597440, 1605631, 36),
                new ModuleRange(1605632, 1613823, 37),
                new ModuleRange(1654784, 1662975, 54),
                new ModuleRange(1605632, 1613823, 37),
                new ModuleRange(1638400, 1646591, 39),
                new ModuleRange(1646592, 1654783, 38),
                new ModuleRange(2162688, 2170879, 48),
                new ModuleRange(2170880, 2179071, 49),
                new ModuleRange(1671168, 1679359, 43),
                new ModuleRange(2097152, 2105343, 42),
                new ModuleRange(1605632, 1613823, 37),
                new ModuleRange(2105344, 2113535, 44),
                new ModuleRange(2113536, 2121727, 45),
                new ModuleRange(2121728, 2129919, 46),
                new ModuleRange(2129920, 2138111, 47),
                new ModuleRange(2179072, 2187263, 50),
                new ModuleRange(2187264, 2195455, 51),
                new ModuleRange(2236416, 2244607, 53),
                new ModuleRange(2228224, 2236415, 52),
                new ModuleRange(2285568, 2293759, 55),
                new ModuleRange(2277376, 2285567, 56),
                new ModuleRange(2260992, 2269183, 59),
                new ModuleRange(2269184, 2277375, 60),
                new ModuleRange(2301952, 2310143, 61),
                new ModuleRange(2326528, 2334719, 64),
                new ModuleRange(2318336, 2326527, 63),
                new ModuleRange(2310144, 2318335, 62),
                new ModuleRange(2228224, 2236415, 52),
                new ModuleRange(2383872, 2392063, 70),
                new ModuleRange(2392064, 2400255, 71),
                new ModuleRange(2383872, 2392063, 70),
                new ModuleRange(2392064, 2400255, 71),
                new ModuleRange(2375680, 2383871, 69),
                new ModuleRange(2408448, 2416639, 73),
                new ModuleRange(2400256, 2408447, 72),
                new ModuleRange(2416640, 2424831, 75)
        };
    }
}
