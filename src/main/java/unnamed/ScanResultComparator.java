package unnamed;

import java.util.Comparator;

/**
 * Orders "ip|name" entries by IPv4 address, numerically (192.168.1.9 before 192.168.1.10); entries
 * whose address cannot be parsed go last, in text order.
 */
public class ScanResultComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        long a = toNumber(first);
        long b = toNumber(second);
        if (a != b) {
            return a < b ? -1 : 1;
        }
        return first.compareTo(second);
    }

    private static long toNumber(String entry) {
        String ip = entry.split("\\|")[0].trim();
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            return Long.MAX_VALUE;
        }
        long value = 0;
        try {
            for (String part : parts) {
                int octet = Integer.parseInt(part);
                if (octet < 0 || octet > 255) {
                    return Long.MAX_VALUE;
                }
                value = value * 256 + octet;
            }
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
        return value;
    }
}
