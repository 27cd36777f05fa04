#!/usr/bin/env bash
# Compiles the include list (target/) and, while it fails, drops the files that have errors and
# the files that use them (build/seed-include.py --shrink), until it compiles.
set -uo pipefail
cd "$(dirname "$0")/.."
for i in 1 2 3 4 5 6; do
  if mvn -B -o compile > target/include-build.log 2>&1; then echo "include list compiles"; exit 0; fi
  python3 build/count-errors.py --out target/include-errors.txt target/include-build.log > /dev/null
  n=$(wc -l < target/include-errors.txt)
  echo "round $i: $n errors"; [ "$n" -gt 0 ] || { tail -30 target/include-build.log; exit 1; }
  python3 build/seed-include.py --shrink target/include-errors.txt
done
exit 1
