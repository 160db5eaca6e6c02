-- TRUEGUIDE HRMS: the tables and columns that the program's SQL uses.
-- Load into an empty database: psql -d hrms -f src/main/resources/schema.sql

create schema if not exists trueguide;

-- units (institutions); a main unit has unittype 1, cid is its central unit ('NA' or '-1': none)
create table trueguide.pinsttbl (
    instid serial primary key,
    instname text not null,
    socname text not null default '',
    status integer not null default 1,
    expiry date,
    cid text not null default 'NA',
    unittype integer not null default 1,
    islvapp text not null default '0',
    rcptbook text not null default 'NA',
    studview text not null default '0',
    grossbasedsaltype text not null default '0',
    variablesalperiod text not null default '-1',
    fixedsaldailywage text not null default 'NA',
    hw2p text not null default '-1',
    varwo text not null default '-1'
);

-- the password that authorises a privilege's protected actions
create table trueguide.tprivauthtbl (
    privilege text primary key,
    authpw text not null
);

-- users: the login id is mobno; mbid is the machine the user is bound to ('NA': not yet bound)
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text not null,
    mobno text,
    password text not null default '',
    status integer not null default 1,
    postname1 text not null default 'NA',
    dashperm integer not null default 0,
    mbid text not null default 'NA',
    loginepoch text,
    contactno text,
    gender text
);

-- a user's clerk role at a unit
create table trueguide.tclerktbl (
    clerkrid serial primary key,
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- a clerk's privileges at the main unit
create table trueguide.tprivlgtbl (
    clerkid integer not null,
    privilege text not null
);

-- the units a clerk's privilege reaches
create table trueguide.tprivinsttbl (
    clerkid integer not null,
    privilege text not null,
    instid integer not null
);

-- staff: a user's employment at a unit
create table trueguide.tteachertbl (
    usrid integer not null,
    instid integer not null,
    status integer not null default 1,
    slot integer not null default -1
);

-- biometric settings and staff time slots
-- biometric devices of a central unit (cid), as the device web app registers them
create table devices (
    deviceid serial primary key,
    devicefname text not null,
    serialnumber text not null,
    devicesname text not null,
    cid text not null
);

-- employees enrolled for the biometric devices
create table employees (
    employeename text,
    employeecode text,
    gender text,
    employeecodeindevice text,
    recordstatus text,
    stringcode text,
    numericcode text,
    companyid text,
    departmentid text,
    categoryid text,
    employementtype text,
    status text,
    instid integer,
    usertype text
);

-- commands for a device (by serialnumber): PENDING until the device acknowledges them (SUCCESS)
create table devicecommands (
    title text,
    devicecommand text,
    serialnumber text,
    status text,
    type text,
    creationdate timestamp,
    instid integer,
    usertype text
);

-- staff time slots of a unit; times as typed ('9:0'), hours and grace minutes as text ('8.5', '7.5', '-1': none)
create table trueguide.tempslottimetbl (
    estid serial primary key,
    instid integer not null,
    intime text not null,
    outtime text not null,
    hrs text not null,
    graceinmntshalfday text not null default '-1',
    graceinmntsfullday text not null default '-1',
    status integer not null default 1
);

-- salary transactions; slotid: the time slot the salary was calculated through
create table trueguide.tstudfeestranstbl (
    slotid integer
);
