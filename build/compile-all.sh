#!/usr/bin/env bash
# Compiles all of src/main/java (less the unmerged pieces of build/pieces.txt) and stubs/,
# whatever build/include.txt says, in target-all/, and prints the number of errors per package
# and in all: the measure of what is left. Kotlin first (kotlinc reads the Java sources for their
# declarations); then javac on the Java files, which sees the Kotlin classes only when the Kotlin
# step compiled.
set -uo pipefail
cd "$(dirname "$0")/.."
B=$PWD/target-all
mkdir -p $B
opts=(-B -o -Dbuild.dir=$B -Dinclude.file=$PWD/build/all.txt)
mvn "${opts[@]}" compile > $B/kotlin.log 2>&1
javac_step() {
  mvn "${opts[@]}" -Dmaven.compiler.failOnError=false \
    build-helper:add-source@add-sources compiler:compile@java-compile > $B/java.log 2>&1
}
javac_step
# javac stops at syntax errors: set those files aside and compile the rest once more
: > $B/java-parse.log
if grep -qE "reached end of file while parsing|illegal start of|class, interface, enum, or record expected" $B/java.log; then
  mv $B/java.log $B/java-parse.log
  grep -oE "^\[ERROR\] $B/included-src/[^:]+\.java" $B/java-parse.log | sed "s|^\[ERROR\] ||" | sort -u | xargs -r rm -f
  javac_step
fi
python3 build/count-errors.py $B/kotlin.log $B/java.log $B/java-parse.log
