#!/usr/bin/env bash
# The start: builds the stand-ins and the mod, then loads the mod jar in the stand-in host (stubs/) and prints what it registered.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -f stubs/pom.xml install
mvn -q package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
jar=target/vaultersparadise-1.0.jar
agent=$(tr ':' '\n' < target/classpath.txt | grep 'stubs-1.0.jar$')
exec java -javaagent:"$agent"=vaultersparadise.mixins.json -cp "$jar:$(cat target/classpath.txt)" standin.Host "$jar"
