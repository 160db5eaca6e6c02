#!/usr/bin/env bash
# Stand-in for the biometric devices and their push server, which are not part of this program:
# it acknowledges the PENDING rows of devicecommands (sets them SUCCESS) as a device does when it
# has taken the command.
#   TG_DB     the database, as psql takes it (default postgresql://postgres@127.0.0.1:5432/hrms)
#   SERIAL    acknowledge only the commands of the device with this serialnumber (default: all)
#   INTERVAL  seconds between rounds; 0 (the default) acknowledges once and stops
set -eu
db="${TG_DB:-postgresql://postgres@127.0.0.1:5432/hrms}"
while true; do
    psql "$db" -q -v ON_ERROR_STOP=1 -v serial="${SERIAL:-}" <<'SQL'
update devicecommands set status='SUCCESS'
 where status='PENDING' and (:'serial' = '' or serialnumber = :'serial');
SQL
    [ "${INTERVAL:-0}" -gt 0 ] || break
    sleep "$INTERVAL"
done
