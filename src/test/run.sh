#!/bin/sh
# The built jar in the stand-in server; console.txt is its console's output
set -e
cd "$(dirname "$0")/../../target"
rm -rf it
export LC_ALL=C.UTF-8
exec < /dev/null
# A server in it/$1 with config $2 and update service $4file:$3, fed standard input
start() (
	mkdir -p it/$1/plugins/SimpleJoin && cp SimpleJoin.jar it/$1/plugins && cd it/$1
	printf "$2" > plugins/SimpleJoin/config.yml
	java -DSimpleJoin.updateurl=$4file:$PWD/../../../$3/ -cp ../../../stubs/target/bukkit-stub-1.0.jar stub.StandInServer > log
)
start off 'Settings:\n  autoupdate: false\n' stubs/spiget
start same '' src/test/same
start cut '' src/test/cut.zip! jar:

# Once the newer version is in, auto-update goes off
{ printf 'join Alex\nquit Alex\njoin Alex\nAlex simplejoin reload\nAlex simplejoin update\nsimplejoin\ntab simplejoin r\n'
	for i in $(seq 100); do grep -q "reload]" it/on/log 2>/dev/null || sleep 0.1; done
	mv it/on/plugins/update it/on/enabled
	sed -i 's/autoupdate: true/autoupdate: false/' it/on/plugins/SimpleJoin/config.yml
	printf 'simplejoin reload\nsimplejoin\ntab simplejoin r\nsimplejoin update\n'; } | start on '' stubs/spiget
cd it/on
set -x
[ ! -e ../off/plugins/update ]
[ ! -e ../same/plugins/update ]
[ ! -e ../cut/plugins/update/SimpleJoin.jar ]
diff ../../../src/test/console.txt log
[ -e enabled/SimpleJoin.jar ]
[ -e plugins/update/SimpleJoin.jar ]
grep -q firstjoin: plugins/SimpleJoin/config.yml
grep -q serverUuid plugins/bStats/config.yml
