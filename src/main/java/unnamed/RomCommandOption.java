/*
 * Immutable value type for a command option: label, command, emulator name, route type and package
 * list. It has field-wise equals, hashCode and toString, and a copy helper that replaces the
 * command and packages.
 */
package unnamed;

import java.util.List;

public final class RomCommandOption
{

    public final String label;
    public final String command;
    public final String emulatorName;
    public final RouteType routeType;
    public final List packages;

    public RomCommandOption(String s, String s1, String s2, RouteType routetype, List list)
    {
        label = s;
        command = s1;
        emulatorName = s2;
        routeType = routetype;
        packages = list;
    }

    /**
     * Keeps label, emulatorName and routeType from option and takes the new command and list; the
     * list reference is stored as given.
     */
    public static RomCommandOption copy(RomCommandOption option, String s, List list)
    {
        return new RomCommandOption(option.label, s, option.emulatorName, option.routeType, list);
    }

    public final String getCommand()
    {
        return command;
    }

    public final String getEmulatorName()
    {
        return emulatorName;
    }

    public final String getLabel()
    {
        return label;
    }

    public final List getPackages()
    {
        return packages;
    }

    public final RouteType getRouteType()
    {
        return routeType;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj instanceof RomCommandOption)
        {
            RomCommandOption other = (RomCommandOption)obj;
            // routeType is compared by identity. packages uses equals, so packages must be
            // non-null.
            if (ObjectSupport.areEqual(label, other.label) && ObjectSupport.areEqual(command, other.command) && ObjectSupport.areEqual(emulatorName, other.emulatorName) && routeType == other.routeType && packages.equals(other.packages))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Hashing calls label.hashCode(), so label must be non-null. A null emulatorName or
        // routeType adds 0, and packages must be non-null. The running value is multiplied by 31
        // between fields.
        int j = HashCombiner.mixString(label.hashCode() * 31, 31, command);
        Object obj = emulatorName;
        int i;
        if (obj == null)
        {
            i = 0;
        } else
        {
            i = ((String) (obj)).hashCode();
        }
        j = (j + i) * 31;
        obj = routeType;
        if (obj != null)
        {
            i = ((RouteType) (obj)).hashCode();
        } else
        {
            i = 0;
        }
        return packages.hashCode() + (j + i) * 31;
    }

    @Override
    public final String toString()
    {
        // Produces "RomCommandOption(label=…, command=…, emulatorName=…, routeType=…,
        // packages=…)".
        StringBuilder stringbuilder = HashCombiner.startBuilder("RomCommandOption(label=", label, ", command=", command, ", emulatorName=");
        stringbuilder.append(emulatorName);
        stringbuilder.append(", routeType=");
        stringbuilder.append(routeType);
        stringbuilder.append(", packages=");
        return HashCombiner.finish(stringbuilder, packages, ")");
    }
}
