#!/usr/bin/env bash
# The start: builds the mod with the stand-ins, then runs the host console (host.Console) under the
# host's class loader, which applies the mod's mixins. Command lines are read from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -Xshare:off -Djava.system.class.loader=host.loader.HostClassLoader -cp "target/classes:$(cat target/classpath.txt)" host.Console
